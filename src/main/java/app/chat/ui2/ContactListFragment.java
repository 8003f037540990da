/*
 * Shows a vertical list of users loaded page by page from a CommentListViewModel, with a title and
 * a back button taken from the ActivityLoginBinding layout. The constructor only prepares the lazy
 * view model, and onCreateView inflates and keeps the binding. onViewCreated then builds the
 * UserPagingAdapter, attaches it to the list and observes pagingResultView, whose results pass
 * through a ForwardingObserver to an ActivityCallback bound to this fragment. onCreateDialog adds
 * a show listener to the dialog created by BaseFragment.
 */
package app.chat.ui2;

import app.profile.CommentListViewModel;


import app.chat.adapter.UserPagingAdapter;
import app.ui.ClickDispatcher;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ScrollVisibilityListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import app.core.BaseFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.reflect.KClass;

import app.avatar.AvatarCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.databinding.ActivityLoginBinding;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public final class ContactListFragment extends BaseFragment {
    /**
     * Resolved on the first getValue call, which happens at the end of onViewCreated.
     */
    public final ViewModelLazy viewModel;
    public UserPagingAdapter adapter;
    /**
     * Assigned in onCreateView; each use in onViewCreated re-checks it and throws
     * UninitializedPropertyAccessException if it is missing.
     */
    public ActivityLoginBinding binding;

    public ContactListFragment() {
        AvatarCallback avatarCallback = new AvatarCallback(3, this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarCallback(4, avatarCallback));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(CommentListViewModel.class);
        ChatStateSupplier contactEvent = new ChatStateSupplier(lazy, 2);
        ChatStateSupplier contactEvent1 = new ChatStateSupplier(lazy, 3);
        ChatActionRunner refresh = new ChatActionRunner(this, 1, lazy);
        // The argument order is class, store producer, factory producer, extras producer. The two
        // ChatStateSupplier instances provide the store and the extras, and the ChatActionRunner
        // provides the factory.
        viewModel = new ViewModelLazy(viewModelClass, contactEvent, refresh, contactEvent1);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored before the root is returned, because onViewCreated reaches every
        // view through it.
        ActivityLoginBinding binding = ActivityLoginBinding.inflate(layoutInflater, viewGroup);
        this.binding = binding;
        ConstraintLayout root = (ConstraintLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActivityLoginBinding activityLoginBinding = this.binding;
        if (activityLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialTextView materialTextView = (MaterialTextView) activityLoginBinding.titleView;
        materialTextView.setText(2131951975);
        ActivityLoginBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageView back = (AppCompatImageView) binding2.backButton;
        back.setOnClickListener(new ClickDispatcher(18, this));
        Context context = requireContext();
        ActivityLoginBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView contacts = (RecyclerView) binding3.recyclerView;
        NotificationToggleAction contactEvent = new NotificationToggleAction(this, 0);
        // The adapter receives the RecyclerView itself along with a NotificationToggleAction of
        // kind 0; a second instance of kind 1 is installed as its listener right after.
        UserPagingAdapter pagingAdapter = new UserPagingAdapter(context, contacts, contactEvent);
        this.adapter = pagingAdapter;
        pagingAdapter.listener = new NotificationToggleAction(this, 1);
        ActivityLoginBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding1.recyclerView).setAdapter(pagingAdapter);
        ActivityLoginBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding4.recyclerView).setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        ActivityLoginBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) binding5.recyclerView).setHasFixedSize(true);
        ActivityLoginBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ScrollVisibilityListener scrollVisibilityListener = new ScrollVisibilityListener(5, this);
        ((RecyclerView) binding6.recyclerView).addOnScrollListener(scrollVisibilityListener);
        // Observed only after the adapter and layout manager are in place, with the fragment as
        // lifecycle owner; delivery begins once the fragment is started.
        LiveData pagingResultView = ((CommentListViewModel) viewModel.getValue()).pagingResultView;
        ActivityCallback activityCallback = new ActivityCallback(7, this);
        ForwardingObserver dispatchingCallback = new ForwardingObserver(activityCallback, 12);
        pagingResultView.observe(this, dispatchingCallback);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 0));
        return dialog;
    }
}
