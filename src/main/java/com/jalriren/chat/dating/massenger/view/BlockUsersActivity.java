/*
 * Builds the blocked-users screen. onCreate inflates VideoEditorBinding, wires the back button and
 * title, and puts a BlockUsersAdapter in a vertical RecyclerView with a scroll listener and
 * pull-to-refresh. It then subscribes to the ResourceViewModel's state LiveData and its event
 * stream. The binding and adapter fields are set only inside onCreate, and every later read checks
 * them, so the insets override can only run after onCreate has set the binding. The view model is
 * created on the first getViewModel call, which is the subscription at the end of onCreate.
 */
package com.jalriren.chat.dating.massenger.view;

import app.ui.ClickDispatcher;

import blockviews.VideoEditorBinding;

import app.ui.handlers.ScrollVisibilityListener;
import app.ui.handlers.BlockUsersActivityGetter;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.BlockUsersValueSupplier;
import app.ui.handlers.BlockUsersCallback;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ActivityStateObserver;

import app.audio.player.CallbackDispatcher;

import app.chat.adapter.BlockUsersAdapter;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.DialogHelper;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;


import app.profile.ResourceViewModel;

// Shows the list of users blocked by the current user.
public final class BlockUsersActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Set once in onCreate. Every read checks it for null and throws the Kotlin
     * uninitialized-property exception naming "binding" instead of a plain NullPointerException.
     */
    public VideoEditorBinding binding;
    /**
     * Created in onCreate and given its listener before it is attached to the list. The attach
     * step reads it back through this field, with the same null check as the binding.
     */
    public BlockUsersAdapter adapter;
    /**
     * ViewModelLazy takes the view model class and then three providers, here
     * BlockUsersActivityGetter tagged 1, 0 and 2, for the store, the factory and the creation
     * extras. Nothing is created until getValue is first called.
     */
    private final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ResourceViewModel.class), new BlockUsersActivityGetter(this, 1), new BlockUsersActivityGetter(this, 0), new BlockUsersActivityGetter(this, 2));

    public BlockUsersActivity() {
    }

    /**
     * After the lazy holder has created the view model, each call returns that same instance.
     */
    public final ResourceViewModel getViewModel() {
        return (ResourceViewModel) viewModel.getValue();
    }

    // Pads the root view by the system insets and the list by the bottom inset, then consumes the insets.
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The type mask 647 merges several inset types into one left, top, right and bottom value.
        Insets systemInsets = insets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(systemInsets, "getInsets(...)");
        // The root keeps its current bottom padding, so the bottom inset is not applied twice; the
        // bottom inset goes to the list on the next step instead.
        view.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, view.getPaddingBottom());
        VideoEditorBinding videoEditorBinding = this.binding;
        if (videoEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) videoEditorBinding.recyclerView).setPadding(((RecyclerView) videoEditorBinding.recyclerView).getPaddingLeft(), ((RecyclerView) videoEditorBinding.recyclerView).getPaddingTop(), ((RecyclerView) videoEditorBinding.recyclerView).getPaddingRight(), systemInsets.bottom);
        // Returning CONSUMED stops child views from receiving these same insets again.
        WindowInsetsCompat build = WindowInsetsCompat.CONSUMED;
        Intrinsics.checkNotNullExpressionValue(build, "CONSUMED");
        return build;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks screenshots and screen recording of this screen.
        getWindow().setFlags(8192, 8192);
        // The binding is stored before setContentView and before any listener is wired, because
        // each step that follows reads it back from the field.
        VideoEditorBinding newBinding = VideoEditorBinding.inflate(getLayoutInflater());
        this.binding = newBinding;
        setContentView((ConstraintLayout) newBinding.root);
        VideoEditorBinding videoEditorBinding = this.binding;
        if (videoEditorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppCompatImageView) videoEditorBinding.btnBack).setOnClickListener(new ClickDispatcher(5, this));
        VideoEditorBinding videoEditorBinding2 = this.binding;
        if (videoEditorBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialTextView) videoEditorBinding2.tvTitle).setText(R.string.blockUsers);
        // The adapter gets this activity and a BlockUsersValueSupplier tagged 0. A
        // BlockUsersCallback tagged 0 becomes its listener before the list receives it.
        BlockUsersAdapter blockUsersAdapter = new BlockUsersAdapter(this, new BlockUsersValueSupplier(this, 0));
        this.adapter = blockUsersAdapter;
        blockUsersAdapter.listener = new BlockUsersCallback(this, 0);
        VideoEditorBinding videoEditorBinding3 = this.binding;
        if (videoEditorBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) videoEditorBinding3.recyclerView).setHasFixedSize(true);
        VideoEditorBinding videoEditorBinding4 = this.binding;
        if (videoEditorBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) videoEditorBinding4.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        VideoEditorBinding videoEditorBinding5 = this.binding;
        if (videoEditorBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) videoEditorBinding5.recyclerView;
        BlockUsersAdapter blockUsersAdapter2 = this.adapter;
        if (blockUsersAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(blockUsersAdapter2);
        VideoEditorBinding videoEditorBinding6 = this.binding;
        if (videoEditorBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerView) videoEditorBinding6.recyclerView).addOnScrollListener(new ScrollVisibilityListener(0, this));
        VideoEditorBinding videoEditorBinding7 = this.binding;
        if (videoEditorBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SwipeRefreshLayout) videoEditorBinding7.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(1, this));
        // State updates reach a BlockUsersCallback tagged 1 through a ForwardingObserver. Because
        // this activity is the lifecycle owner, updates arrive only while it is started and stop
        // when it is destroyed.
        LiveData stateData = getViewModel().getStateLiveData();
        BlockUsersCallback blockUsersCallback = new BlockUsersCallback(this, 1);
        stateData.observe(this, new ForwardingObserver(blockUsersCallback, 0));
        // View-model events are observed through DialogHelper with an ActivityStateObserver tagged
        // 1, also tied to this activity's lifecycle.
        DialogHelper.observe(getViewModel().getEvents(), this, new ActivityStateObserver(1, this));
    }
}
