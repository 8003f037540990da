/*
 * Shows a bottom-sheet grid of chat themes for one contact, backed by a ChatThemeViewModel
 * obtained through a lazily built view-model chain. onAttach keeps the host as a ChatView,
 * onCreateView binds the layout by hand, and onViewCreated wires the grid, the close button, the
 * per-contact checkbox and the theme LiveData observer. The chosen theme lives in chatTheme, and
 * refreshThemes compares each grid item against it by background to set the checked mark. When the
 * sheet starts, the host ChatActivity is told to load messages; when it stops, the activity's load
 * job is cancelled unless a custom theme was picked.
 */
package app.chat.ui2;

import app.profile.ChatThemeViewModel;

import app.core.AppPrefs;
import app.core.ViewBindings;

import app.chat.adapter.ProductListAdapter;
import app.ui.ClickDispatcher;
import app.setup.TaskRunner;
import app.ui.handlers.ScrollVisibilityListener;
import app.ui.handlers.ForwardingObserver;
import app.core2.ComponentHolder;

import app.avatar.AvatarCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Theme;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

public final class ChatThemeFragment extends BottomSheetDialogFragment {
    /**
     * Resolved on the first getValue call through the producers built in the constructor;
     * onViewCreated reads it several times and gets the same instance each time.
     */
    public final ViewModelLazy viewModel;
    public ProductListAdapter adapter;
    /**
     * Holds the views found in onCreateView, and every later read checks it first.
     */
    public ComponentHolder binding;
    /**
     * Currently chosen theme. Null means none is chosen, which makes onStop cancel the activity's
     * load job and makes refreshThemes uncheck every item.
     */
    public Theme chatTheme;
    /**
     * Null when the host context is not a ChatView, in which case onStart and onStop do nothing.
     */
    public ChatView listener;

    public ChatThemeFragment() {
        AvatarCallback avatarCallback = new AvatarCallback(13, this);
        // NONE skips locking, so this lazy value must be read from one thread only, as the
        // lifecycle callbacks are.
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AvatarCallback(14, avatarCallback));
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(ChatThemeViewModel.class);
        ChatStateSupplier contactEvent = new ChatStateSupplier(lazy, 12);
        ChatStateSupplier contactEvent1 = new ChatStateSupplier(lazy, 13);
        ChatActionRunner refresh = new ChatActionRunner(this, 6, lazy);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // extras producer. So contactEvent supplies the store, refresh the factory and
        // contactEvent1 the creation extras.
        viewModel = new ViewModelLazy(viewModelClass, contactEvent, refresh, contactEvent1);
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // A host that is not a ChatView throws ClassCastException here, which is caught and
            // printed, leaving listener null instead of failing the attach.
            this.listener = (ChatView) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View mView = layoutInflater.inflate(2131558459, viewGroup, false);
        // mFlags always holds the ID currently being looked up, so when a lookup returns null the
        // code after the nested ifs reports exactly that view. For example, a layout without the
        // grid leaves mFlags at R.id.grid, and the message names the grid.
        int mFlags = R.id.checkbox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(mView, R.id.checkbox);
        if (checkBox != null) {
            mFlags = R.id.close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(mView, R.id.close);
            if (close != null) {
                mFlags = R.id.divider_1;
                View divider_1 = ViewBindings.findChildViewById(mView, R.id.divider_1);
                if (divider_1 != null) {
                    mFlags = R.id.divider_2;
                    View divider_2 = ViewBindings.findChildViewById(mView, R.id.divider_2);
                    if (divider_2 != null) {
                        mFlags = R.id.grid;
                        RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(mView, R.id.grid);
                        if (grid != null) {
                            mFlags = R.id.txvTitle;
                            MaterialTextView txvTitle = (MaterialTextView) ViewBindings.findChildViewById(mView, R.id.txvTitle);
                            if (txvTitle != null) {
                                // onViewCreated reads the checkbox back as primary, the close icon
                                // as extra and the grid as secondary.
                                this.binding = new ComponentHolder((ConstraintLayout) mView, checkBox, close, divider_1, divider_2, grid, 18);
                                ConstraintLayout root = (ConstraintLayout) mView;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; getResourceName turns the remembered ID
        // into a readable name for the message.
        String mResName = mView.getResources().getResourceName(mFlags);
        throw new NullPointerException("Missing required view with ID: ".concat(mResName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        ChatView chatView = this.listener;
        if (chatView != null) {
            // The listener is cast straight to ChatActivity, so a ChatView host of any other type
            // would throw ClassCastException here.
            ChatActivity chatActivity = (ChatActivity) chatView;
            chatActivity.loadMessages(8);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ChatView chatView = this.listener;
        if (chatView != null) {
            Theme theme = this.chatTheme;
            ChatActivity chatActivity = (ChatActivity) chatView;
            // The job keeps running only when a custom theme is selected; with no selection or a
            // non-custom theme it is cancelled as the sheet stops.
            if (theme == null || !theme.isCustom()) {
                Job job = chatActivity.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ComponentHolder componentHolder = this.binding;
        // Every read of binding repeats this check. throwUninitializedPropertyAccessException
        // always throws, so the throw null after it is never reached.
        if (componentHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ClickDispatcher clickDispatcher = new ClickDispatcher(22, this);
        ((AppCompatImageView) componentHolder.extra).setOnClickListener(clickDispatcher);
        Context context = requireContext();
        this.adapter = new ProductListAdapter(context, new TaskRunner(12, this));
        ComponentHolder componentHolder1 = this.binding;
        if (componentHolder1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) componentHolder1.secondary).setHasFixedSize(false);
        ComponentHolder componentHolder2 = this.binding;
        if (componentHolder2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) componentHolder2.secondary).setLayoutManager(new GridLayoutManager(context, 3));
        ComponentHolder componentHolder3 = this.binding;
        if (componentHolder3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView grid = (RecyclerView) componentHolder3.secondary;
        ProductListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        grid.setAdapter(adapter);
        ProductListAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Assigned before the theme observer at the end of this method is registered, so it is
        // already in place when the first list is delivered.
        adapter2.lazyHelper = new ThemeResourceObserver(this, 0);
        ComponentHolder componentHolder4 = this.binding;
        if (componentHolder4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ScrollVisibilityListener scrollVisibilityListener = new ScrollVisibilityListener(6, this);
        ((RecyclerView) componentHolder4.secondary).addOnScrollListener(scrollVisibilityListener);
        ComponentHolder componentHolder5 = this.binding;
        if (componentHolder5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCheckBox materialCheckBox = (MaterialCheckBox) componentHolder5.primary;
        ViewModelLazy thisprop = this.viewModel;
        // The checkbox label is a format string filled with the view model's contactName.
        materialCheckBox.setText(getString(2131951738, ((ChatThemeViewModel) thisprop.getValue()).contactName));
        ComponentHolder componentHolder6 = this.binding;
        if (componentHolder6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        MaterialCheckBox materialCheckBox2 = (MaterialCheckBox) componentHolder6.primary;
        ChatThemeViewModel chatThemeViewModel = (ChatThemeViewModel) thisprop.getValue();
        // AppPrefs.prefs must already be set. When it is null, the method ends by throwing after
        // the label has been set but before the listener and the observer are attached.
        SharedPreferences sharedPreferences = AppPrefs.prefs;
        if (sharedPreferences != null) {
            // Defaults to checked when the key was never stored. The checked state is applied
            // before the change listener is attached, so this initial value does not trigger
            // ContactThemeToggleListener.
            materialCheckBox2.setChecked(sharedPreferences.getBoolean("changeThemeForContact", true));
            ComponentHolder componentHolder7 = this.binding;
            if (componentHolder7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((MaterialCheckBox) componentHolder7.primary).setOnCheckedChangeListener(new ContactThemeToggleListener(0, this));
            LiveData b_2 = ((ChatThemeViewModel) thisprop.getValue()).themeLiveData;
            ThemeResourceObserver themeResourceObserver = new ThemeResourceObserver(this, 1);
            ForwardingObserver dispatchingCallback = new ForwardingObserver(themeResourceObserver, 15);
            // The fragment itself, not its view lifecycle, is the owner. LiveData delivers values
            // only while the fragment is at least started.
            b_2.observe(this, dispatchingCallback);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefs");
        throw null;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    /** Marks the chosen theme (the one with chatTheme's background) as the checked one in the grid. */
    public final void refreshThemes() {
        // Before onViewCreated the adapter is still null, so the method returns without changing
        // anything.
        ProductListAdapter adapter = this.adapter;
        if (adapter == null) {
            return;
        }
        for (Object item : adapter.getCurrentList()) {
            // Items are changed in place, so the whole grid is rebound with notifyDataSetChanged.
            // For example, with items whose backgrounds are a and b and a chatTheme with
            // background b, only the second item ends up checked.
            Theme theme = (Theme) item;
            theme.setChecked(this.chatTheme != null && theme.getBg().equals(this.chatTheme.getBg()));
        }
        adapter.notifyDataSetChanged();
    }
}
