package com.jalriren.chat.dating.massenger.view;

import app.audio.player.CallbackDispatcher;

import app.setup.TaskRunner;

import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.BaseContactActivity;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ProfileGroupClickListener;
import app.ui.handlers.ProfileGroupSupplier;
import app.ui.handlers.ToolbarOffsetListener;

import adapter.AvatarSize;
import app.chat.adapter.ChatAdapter;

import graphics.InsetBounds;

import insets.InsetsSnapshot;

import app.profile.GroupViewModel;

import app.util.CameraBinding;

import core.LifecycleFlows;
import core.TitleBar;
import app.core.ViewBindings;

import runtime.ClassRefs;
import runtime.KotlinCallback;
import runtime.RuntimeChecks;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.B_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.getstream.avatarview.AvatarView;

import app.core2.ComponentHolder;

/**
 * Group profile screen. onCreate inflates the layout and fails fast if any required child view is
 * absent. It then wires the toolbar, pull-to-refresh, the online list and the view-model
 * observers. The window is marked secure before any content is set.
 */
public final class ProfileGroupActivity extends BaseContactActivity {
    public static final int defaultState;

    public CameraBinding binding;
    public ChatAdapter onlineListAdapter;
    /**
     * The view model is reached only through getViewModel, which casts getValue() to
     * GroupViewModel.
     */
    public final ComponentHolder viewModel = new ComponentHolder(ClassRefs.of(GroupViewModel.class), new ProfileGroupSupplier(this, 1), new ProfileGroupSupplier(this, 0), new ProfileGroupSupplier(this, 2));

    static {
        defaultState = 0;
    }

    public final GroupViewModel getViewModel() {
        return (GroupViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Block screenshots and screen recording (FLAG_SECURE)
        getWindow().setFlags(8192, 8192);
        // Inflated with no parent (null, false), so the root is attached only by setContentView
        // below.
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        // viewId is updated before each lookup, so a null result leaves it holding that view's ID
        // and the error below names exactly that view. A new required view needs its own viewId
        // step and nesting level.
        int viewId = 2131361968;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361968);
        if (appBar != null) {
            viewId = 2131361978;
            AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(inflate, 2131361978);
            if (avatar != null) {
                viewId = 2131361990;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131361990);
                if (titleText != null) {
                    viewId = 2131362177;
                    MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362177);
                    if (actionButton != null) {
                        viewId = 2131362479;
                        MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362479);
                        if (infoText != null) {
                            viewId = 2131362505;
                            View divider = ViewBindings.findChildViewById(inflate, 2131362505);
                            if (divider != null) {
                                viewId = 2131362624;
                                RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362624);
                                if (list != null) {
                                    viewId = 2131362712;
                                    MaterialTextView emptyText = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362712);
                                    if (emptyText != null) {
                                        viewId = 2131362758;
                                        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131362758);
                                        if (refreshLayout != null) {
                                            viewId = 2131362824;
                                            MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131362824);
                                            if (toolbarView != null) {
                                                viewId = 2131362825;
                                                View toolbarShadow = ViewBindings.findChildViewById(inflate, 2131362825);
                                                if (toolbarShadow != null) {
                                                    // The layout root must be a ConstraintLayout; any
                                                    // other root type fails this cast.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    this.binding = new CameraBinding(root, appBar, avatar, titleText, actionButton, infoText, divider, list, emptyText, refreshLayout, toolbarView, toolbarShadow);
                                                    setContentView(root);
                                                    CameraBinding cameraBinding2 = this.binding;
                                                    // binding was assigned just above, so this branch is
                                                    // not taken here. If throwUninitialized returns,
                                                    // throw null still ends the branch with a
                                                    // NullPointerException. The same pattern guards
                                                    // every read of binding below.
                                                    if (cameraBinding2 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    // This must come before the getSupportActionBar
                                                    // calls. Each result is null-checked, so without an
                                                    // action bar these toolbar steps are skipped.
                                                    setSupportActionBar((MaterialToolbar) cameraBinding2.toolbar);
                                                    TitleBar supportActionBar = getSupportActionBar();
                                                    if (supportActionBar != null) {
                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                    }
                                                    TitleBar supportActionBar2 = getSupportActionBar();
                                                    if (supportActionBar2 != null) {
                                                        supportActionBar2.hideTitle();
                                                    }
                                                    TitleBar supportActionBar3 = getSupportActionBar();
                                                    if (supportActionBar3 != null) {
                                                        supportActionBar3.showHomeIcon();
                                                    }
                                                    CameraBinding cameraBinding3 = this.binding;
                                                    if (cameraBinding3 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialToolbar) cameraBinding3.toolbar).setNavigationOnClickListener(new ProfileGroupClickListener(this, 0));
                                                    // 160 dp is converted to pixels and truncated by the
                                                    // int cast: density 2.75 gives 440, density 1.5
                                                    // gives 240.
                                                    int i = (int) (160 * getResources().getDisplayMetrics().density);
                                                    KotlinCallback kotlinCallback = new KotlinCallback();
                                                    CameraBinding cameraBinding4 = this.binding;
                                                    if (cameraBinding4 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((AppBarLayout) cameraBinding4.appBar).a(new ToolbarOffsetListener(this, i, kotlinCallback, 1));
                                                    CameraBinding cameraBinding5 = this.binding;
                                                    if (cameraBinding5 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((SwipeRefreshLayout) cameraBinding5.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(6, this));
                                                    AvatarSize avatarSize = AvatarSize.SMALL;
                                                    TaskRunner taskRunner = new TaskRunner(5, this);
                                                    // The adapter field is filled here, before the list
                                                    // reads it; the null check before setAdapter covers
                                                    // that field.
                                                    this.onlineListAdapter = new ChatAdapter(this, avatarSize, false, 0.1f, taskRunner);
                                                    CameraBinding cameraBinding6 = this.binding;
                                                    if (cameraBinding6 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) cameraBinding6.recyclerView).setHasFixedSize(true);
                                                    CameraBinding cameraBinding7 = this.binding;
                                                    if (cameraBinding7 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) cameraBinding7.recyclerView).setLayoutManager(new LinearLayoutManager(1));
                                                    CameraBinding cameraBinding8 = this.binding;
                                                    if (cameraBinding8 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    RecyclerView recyclerView = (RecyclerView) cameraBinding8.recyclerView;
                                                    ChatAdapter chatAdapter = this.onlineListAdapter;
                                                    if (chatAdapter == null) {
                                                        RuntimeChecks.throwUninitialized("onlineListAdapter");
                                                        throw null;
                                                    }
                                                    recyclerView.setAdapter(chatAdapter);
                                                    CameraBinding cameraBinding9 = this.binding;
                                                    if (cameraBinding9 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((AvatarView) cameraBinding9.avatar).setOnClickListener(new ProfileGroupClickListener(this, 2));
                                                    CameraBinding cameraBinding10 = this.binding;
                                                    if (cameraBinding10 == null) {
                                                        RuntimeChecks.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) cameraBinding10.actionButton).setOnClickListener(new ProfileGroupClickListener(this, 1));
                                                    // The state LiveData and the events flow are both
                                                    // bound to this activity's lifecycle. They are
                                                    // registered last, so every view they touch is
                                                    // already set up.
                                                    B_2 liveData = getViewModel().stateLiveData;
                                                    ActivityCallback activityCallback = new ActivityCallback(1, this);
                                                    liveData.e(this, new ForwardingObserver(activityCallback, 4));
                                                    LifecycleFlows.collect(getViewModel().getEvents(), this, new ActivityStateObserver(5, this));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one lookup returned null. viewId holds that view's ID, and the
        // exception carries its resource name.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final InsetsSnapshot onApplyWindowInsets2(View view, InsetsSnapshot windowInsets) {
        RuntimeChecks.checkParameter(view, "view");
        InsetBounds insetsF = windowInsets.impl.getInsets(647);
        RuntimeChecks.checkValue(insetsF, "getInsets(...)");
        view.setPadding(insetsF.left, insetsF.top, insetsF.right, view.getPaddingBottom());
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            RuntimeChecks.throwUninitialized("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) cameraBinding.recyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), insetsF.bottom);
        InsetsSnapshot CONSUMED = InsetsSnapshot.CONSUMED;
        RuntimeChecks.checkValue(CONSUMED, "CONSUMED");
        return CONSUMED;
    }
}
