/*
 * Builds a group profile screen with a collapsing app bar, an avatar, a title, an action button
 * and a pull-to-refresh list that a ChatAdapter fills. onCreate inflates the layout, looks up each
 * required child, wraps them in a CameraBinding, then sets up the toolbar, click and scroll
 * listeners, the adapter, and observers on GroupViewModel's state LiveData and on observeUser.
 * onApplyWindowInsets splits the insets: left, top and right become root padding, and the bottom
 * becomes list padding. The binding field is set only in onCreate, and every later read throws if
 * it is still unset, so the insets handler depends on onCreate having run first.
 */
package com.jalriren.chat.dating.massenger.view;

import app.audio.player.CallbackDispatcher;

import app.setup.TaskRunner;

import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.ProfileGroupClickListener;
import app.ui.handlers.ProfileGroupSupplier;
import app.ui.handlers.ToolbarOffsetListener;

import app.chat.adapter.LauncherCallback;
import app.chat.adapter.ChatAdapter;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;

import app.profile.GroupViewModel;

import app.util.CameraBinding;

import app.core.DialogHelper;
import androidx.appcompat.app.ActionBar;
import app.core.ViewBindings;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import io.getstream.avatarview.AvatarView;

import androidx.lifecycle.ViewModelLazy;

public final class ProfileGroupActivity extends BaseActivity {
    public static final int defaultState;

    /**
     * Null until onCreate finishes its view lookups. Each read below checks it and throws
     * UninitializedPropertyAccessException naming "binding" if it is still null.
     */
    public CameraBinding binding;
    /**
     * Created in onCreate after the binding exists and before it is handed to the RecyclerView. A
     * read before that point throws, naming "onlineListAdapter".
     */
    public ChatAdapter onlineListAdapter;
    /**
     * Creates the GroupViewModel lazily on the first getValue and returns the same instance
     * afterwards. The three suppliers, built with codes 1, 0 and 2, go to ViewModelLazy's store,
     * factory and creation-extras slots in that order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(GroupViewModel.class), new ProfileGroupSupplier(this, 1), new ProfileGroupSupplier(this, 0), new ProfileGroupSupplier(this, 2));

    static {
        defaultState = 0;
    }

    /**
     * The first call, inside onCreate after the views are wired, creates the view model. Later
     * calls return the cached instance.
     */
    public final GroupViewModel getViewModel() {
        return (GroupViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Block screenshots and screen recording (FLAG_SECURE)
        getWindow().setFlags(8192, 8192);
        // Inflated with no parent and without attaching, so the returned view is the layout's own
        // root. It is cast and passed to setContentView only after all children are found.
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        // viewId is updated before each lookup, so when a lookup returns null it still holds that
        // view's ID and the exception at the end names it. For example, if the avatar is absent,
        // control leaves the nested ifs with viewId set to the avatar's ID.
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
                                                    // Reached only when all eleven child lookups
                                                    // succeeded. The cast requires the layout root to be
                                                    // a ConstraintLayout; any other root type fails here
                                                    // with ClassCastException.
                                                    ConstraintLayout root = (ConstraintLayout) inflate;
                                                    this.binding = new CameraBinding(root, appBar, avatar, titleText, actionButton, infoText, divider, list, emptyText, refreshLayout, toolbarView, toolbarShadow);
                                                    setContentView(root);
                                                    CameraBinding cameraBinding2 = this.binding;
                                                    if (cameraBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The toolbar must be installed as the support
                                                    // action bar before getSupportActionBar can return
                                                    // it. Each of the three settings below is skipped if
                                                    // no action bar is returned.
                                                    setSupportActionBar((MaterialToolbar) cameraBinding2.toolbar);
                                                    ActionBar supportActionBar = getSupportActionBar();
                                                    if (supportActionBar != null) {
                                                        supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                    }
                                                    ActionBar supportActionBar2 = getSupportActionBar();
                                                    if (supportActionBar2 != null) {
                                                        supportActionBar2.setDisplayShowTitleEnabled(false);
                                                    }
                                                    ActionBar supportActionBar3 = getSupportActionBar();
                                                    if (supportActionBar3 != null) {
                                                        supportActionBar3.setDisplayShowHomeEnabled(true);
                                                    }
                                                    CameraBinding cameraBinding3 = this.binding;
                                                    if (cameraBinding3 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialToolbar) cameraBinding3.toolbar).setNavigationOnClickListener(new ProfileGroupClickListener(this, 0));
                                                    // Converts 160 dp to pixels, which the offset
                                                    // listener receives. At density 2.0 this gives 320;
                                                    // at 2.625 it gives 420; the cast truncates any
                                                    // fraction toward zero.
                                                    int i = (int) (160 * getResources().getDisplayMetrics().density);
                                                    // A mutable boolean, starting false, handed to the
                                                    // offset listener so it can keep a flag across
                                                    // repeated offset callbacks.
                                                    Ref.BooleanRef kotlinCallback = new Ref.BooleanRef();
                                                    CameraBinding cameraBinding4 = this.binding;
                                                    if (cameraBinding4 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((AppBarLayout) cameraBinding4.appBar).addOnOffsetChangedListener(new ToolbarOffsetListener(this, i, kotlinCallback, 1));
                                                    // Pull-to-refresh is routed to CallbackDispatcher
                                                    // with code 6, bound to this activity.
                                                    CameraBinding cameraBinding5 = this.binding;
                                                    if (cameraBinding5 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((SwipeRefreshLayout) cameraBinding5.swipeRefresh).setOnRefreshListener(new CallbackDispatcher(6, this));
                                                    LauncherCallback avatarSize = LauncherCallback.SMALL;
                                                    TaskRunner taskRunner = new TaskRunner(5, this);
                                                    // Small avatars, the false flag, 0.1f and a
                                                    // TaskRunner with code 5 are passed unchanged to the
                                                    // adapter. It must exist before setAdapter below,
                                                    // where a null value would throw.
                                                    this.onlineListAdapter = new ChatAdapter(this, avatarSize, false, 0.1f, taskRunner);
                                                    CameraBinding cameraBinding6 = this.binding;
                                                    if (cameraBinding6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) cameraBinding6.recyclerView).setHasFixedSize(true);
                                                    // The layout manager lays rows out top to bottom
                                                    // without reversing. Fixed size is set on the list
                                                    // because only the adapter contents change, not the
                                                    // list's own bounds.
                                                    CameraBinding cameraBinding7 = this.binding;
                                                    if (cameraBinding7 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((RecyclerView) cameraBinding7.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                    CameraBinding cameraBinding8 = this.binding;
                                                    if (cameraBinding8 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Attached after the layout manager so the first
                                                    // layout pass has both pieces in place.
                                                    RecyclerView recyclerView = (RecyclerView) cameraBinding8.recyclerView;
                                                    ChatAdapter chatAdapter = this.onlineListAdapter;
                                                    if (chatAdapter == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                                                        throw null;
                                                    }
                                                    recyclerView.setAdapter(chatAdapter);
                                                    // The avatar click and the action button click use
                                                    // the same listener class with codes 2 and 1, and
                                                    // the toolbar navigation above uses code 0.
                                                    CameraBinding cameraBinding9 = this.binding;
                                                    if (cameraBinding9 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((AvatarView) cameraBinding9.avatar).setOnClickListener(new ProfileGroupClickListener(this, 2));
                                                    CameraBinding cameraBinding10 = this.binding;
                                                    if (cameraBinding10 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) cameraBinding10.actionButton).setOnClickListener(new ProfileGroupClickListener(this, 1));
                                                    // Observed with this activity as lifecycle owner, so
                                                    // updates arrive only while the screen is active and
                                                    // stop when it is destroyed. ActivityCallback code 1
                                                    // is wrapped in a ForwardingObserver with code 4.
                                                    LiveData liveData = getViewModel().stateLiveData;
                                                    ActivityCallback activityCallback = new ActivityCallback(1, this);
                                                    liveData.observe(this, new ForwardingObserver(activityCallback, 4));
                                                    // The view model's user stream is observed through
                                                    // DialogHelper with this activity as owner, and
                                                    // updates go to ActivityStateObserver with code 5.
                                                    DialogHelper.observe(getViewModel().observeUser(), this, new ActivityStateObserver(5, this));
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
        // Reached only when one of the lookups returned null. getResourceName turns the stored ID
        // into a readable package:type/name string for the message.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Root padding takes the left, top and right insets while keeping its existing bottom padding.
     * The list instead takes the bottom inset as its own bottom padding, so its last rows can
     * scroll clear of that edge.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Reads the insets selected by type mask 647 from the incoming window insets.
        Insets insetsF = windowInsets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(insetsF, "getInsets(...)");
        // For insets of left 0, top 72, right 0, bottom 48: the root gets top padding 72 and keeps
        // its old bottom padding, and the list keeps its other sides but gets bottom padding 48.
        view.setPadding(insetsF.left, insetsF.top, insetsF.right, view.getPaddingBottom());
        CameraBinding cameraBinding = this.binding;
        if (cameraBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) cameraBinding.recyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), insetsF.bottom);
        // Returning CONSUMED stops these insets from being dispatched again to the child views, so
        // the padding is applied only once.
        WindowInsetsCompat CONSUMED = WindowInsetsCompat.CONSUMED;
        Intrinsics.checkNotNullExpressionValue(CONSUMED, "CONSUMED");
        return CONSUMED;
    }
}
