/*
 * Builds the owner's own profile screen, with a cover and avatar image, an edit button, a list, a
 * like bar and a toolbar options menu. onCreate finds fourteen required views, binds the nested
 * like bar, builds a ProfileBinding, and asks ProfileViewModel to load. It then wires the toolbar,
 * scroll, refresh, click and like listeners and the adapter, and observes the profile and user
 * streams. Two activity-result launchers are registered when the object is constructed. The menu
 * opens the transactions or blocked-users screen, or shows a confirmation dialog. As its own
 * gallery and toggle callback, it uploads the first picked media item as the avatar and forwards
 * toggle events to the view model.
 */
package com.jalriren.chat.dating.massenger.view;

import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.DialogClickListener;
import app.ui.handlers.ForwardingObserver;
import app.ui.handlers.LongClickActionListener;
import app.ui.handlers.ProfileLoadAction;
import app.ui.handlers.ProfileObserver;
import app.ui.handlers.ProfileOwnerCallback;
import app.ui.handlers.ProfileOwnerClickListener;
import app.ui.handlers.ProfileOwnerResultListener;
import app.ui.handlers.ProfileOwnerVisibilityListener;
import app.ui.handlers.ProfileResourceHandler;

import app.chat.adapter.LauncherCallback;
import app.chat.adapter.ChatAdapter;

import app.chat.ui2.GalleryCallbacks;
import app.chat.ui2.OnToggleListener;

import app.profile.ProfileViewModel;

import app.flow.ui.FlowStep;
import app.core.DialogHelper;

import app.util.MenuTinter;

import androidx.appcompat.app.ActionBar;
import app.core.ViewBindings;

import app.binding.ProfileBinding;

import androidx.lifecycle.ViewModelLazy;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery;
import com.jalriren.chat.dating.massenger.view.component.like.LikeButton;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import androidx.appcompat.view.menu.MenuBuilder;

import app.binding.RegisterAgeBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Implements GalleryCallbacks and OnToggleListener itself, so gallery selections and toggle events
 * arrive at the methods at the end of this class.
 */
public final class ProfileOwnerActivity extends BaseActivity implements GalleryCallbacks, OnToggleListener {
    public static final int defaultState;
    /** The flags value the screen's Java callers read, as ProfileActivity.DEFAULT_FLAGS. */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Null until onCreate builds it, and every read checks it first and throws if it is unset.
     * onApplyWindowInsets therefore also depends on onCreate having completed.
     */
    public ProfileBinding binding;
    /**
     * Created in onCreate with a ProfileLoadAction callback, and read once when attached to the
     * list.
     */
    public ChatAdapter onlineListAdapter;
    /**
     * Creates the ProfileViewModel on the first getValue and caches it. ProfileOwnerCallback codes
     * 1, 0 and 2 supply the store, factory and creation extras, in ViewModelLazy's argument order.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), new ProfileOwnerCallback(this, 1), new ProfileOwnerCallback(this, 0), new ProfileOwnerCallback(this, 2));
    /**
     * Registered as a field initializer, during construction, because registerForActivityResult
     * must be called before the activity reaches STARTED; registering later throws
     * IllegalStateException. Results go to ProfileOwnerResultListener with code 1.
     */
    public final ActivityResultLauncher mediaPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileOwnerResultListener(this, 1));
    /**
     * Same contract and timing as the launcher above, but its results go to the listener with code
     * 2.
     */
    public final ActivityResultLauncher galleryPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ProfileOwnerResultListener(this, 2));

    static {
        defaultState = 0;
    }

    /**
     * Every call after the first returns the same instance, which is first created by the load
     * request inside onCreate.
     */
    public final ProfileViewModel getViewModel() {
        return (ProfileViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Block screenshots and screen recording (FLAG_SECURE)
        getWindow().setFlags(8192, 8192);
        // Inflated with no parent, so the root can be cast and placed into the binding below.
        View inflate = getLayoutInflater().inflate(2131558444, null, false);
        // viewId always holds the ID being looked up, so if any lookup returns null the exception
        // after the nested checks names that missing view. For example, a missing cover image
        // leaves viewId at the cover's ID.
        int viewId = 2131361968;
        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(inflate, 2131361968);
        if (appBar != null) {
            viewId = 2131361978;
            SimpleDraweeView avatar = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, 2131361978);
            if (avatar != null) {
                viewId = 2131361990;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131361990);
                if (titleText != null) {
                    viewId = 2131362087;
                    SimpleDraweeView cover = (SimpleDraweeView) ViewBindings.findChildViewById(inflate, 2131362087);
                    if (cover != null) {
                        viewId = 2131362162;
                        MaterialButton editButton = (MaterialButton) ViewBindings.findChildViewById(inflate, 2131362162);
                        if (editButton != null) {
                            viewId = 2131362287;
                            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362287);
                            if (icon != null) {
                                viewId = 2131362479;
                                MaterialTextView infoText = (MaterialTextView) ViewBindings.findChildViewById(inflate, 2131362479);
                                if (infoText != null) {
                                    viewId = 2131362505;
                                    View divider = ViewBindings.findChildViewById(inflate, 2131362505);
                                    if (divider != null) {
                                        viewId = 2131362624;
                                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362624);
                                        if (list != null) {
                                            viewId = 2131362702;
                                            AppCompatImageView badge = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362702);
                                            if (badge != null) {
                                                viewId = 2131362758;
                                                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131362758);
                                                if (refreshLayout != null) {
                                                    viewId = 2131362824;
                                                    MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(inflate, 2131362824);
                                                    if (toolbarView != null) {
                                                        viewId = 2131362825;
                                                        View toolbarShadow = ViewBindings.findChildViewById(inflate, 2131362825);
                                                        if (toolbarShadow != null) {
                                                            viewId = 2131362868;
                                                            // The like bar is a nested layout, so its root view
                                                            // is found here and wrapped in its own binding. That
                                                            // binding's like and likeCount views are wired
                                                            // further down.
                                                            View likeBarView = ViewBindings.findChildViewById(inflate, 2131362868);
                                                            if (likeBarView != null) {
                                                                RegisterAgeBinding likeBar = RegisterAgeBinding.bind(likeBarView);
                                                                // The cast requires the layout root to be a
                                                                // ConstraintLayout. The binding receives all
                                                                // fourteen views, with the like bar as its own
                                                                // binding.
                                                                this.binding = new ProfileBinding((ConstraintLayout) inflate, appBar, avatar, titleText, cover, editButton, icon, infoText, divider, list, badge, refreshLayout, toolbarView, toolbarShadow, likeBar);
                                                                // Requested before setContentView and before the
                                                                // profile observer is attached. That is safe because
                                                                // a LiveData observer still receives the latest
                                                                // value once its owner becomes active.
                                                                getViewModel().load(-3, true);
                                                                ProfileBinding profileBinding = this.binding;
                                                                if (profileBinding == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                setContentView(profileBinding.root);
                                                                ProfileBinding profileBinding2 = this.binding;
                                                                if (profileBinding2 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // The toolbar must become the support action bar
                                                                // before getSupportActionBar returns it. Unlike the
                                                                // group screen, show-home is not set here; only
                                                                // home-as-up is enabled and the title hidden.
                                                                setSupportActionBar((MaterialToolbar) profileBinding2.toolbar);
                                                                ActionBar supportActionBar = getSupportActionBar();
                                                                if (supportActionBar != null) {
                                                                    supportActionBar.setDisplayHomeAsUpEnabled(true);
                                                                }
                                                                ActionBar supportActionBar2 = getSupportActionBar();
                                                                if (supportActionBar2 != null) {
                                                                    supportActionBar2.setDisplayShowTitleEnabled(false);
                                                                }
                                                                ProfileBinding profileBinding3 = this.binding;
                                                                if (profileBinding3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialToolbar) profileBinding3.toolbar).setNavigationOnClickListener(new ProfileOwnerClickListener(this, 1));
                                                                // Scroll offsets of the app bar go to
                                                                // ProfileOwnerVisibilityListener, which takes only
                                                                // the activity and, unlike the group screen, gets no
                                                                // pixel threshold or flag.
                                                                ProfileBinding profileBinding4 = this.binding;
                                                                if (profileBinding4 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((AppBarLayout) profileBinding4.appBar).addOnOffsetChangedListener(new ProfileOwnerVisibilityListener(this));
                                                                // Pull-to-refresh uses the same listener class as
                                                                // the two launchers, with code 0.
                                                                ProfileBinding profileBinding5 = this.binding;
                                                                if (profileBinding5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((SwipeRefreshLayout) profileBinding5.swipeRefresh).setOnRefreshListener(new ProfileOwnerResultListener(this, 0));
                                                                LauncherCallback avatarSize = LauncherCallback.SMALL;
                                                                ProfileLoadAction profileLoadAction = new ProfileLoadAction(this, 1);
                                                                // The adapter gets small avatars, the false flag,
                                                                // 0.1f and a ProfileLoadAction with code 1. It must
                                                                // be assigned before setAdapter below, where a null
                                                                // value would throw.
                                                                this.onlineListAdapter = new ChatAdapter(this, avatarSize, false, 0.1f, profileLoadAction);
                                                                ProfileBinding profileBinding6 = this.binding;
                                                                if (profileBinding6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) profileBinding6.recyclerView).setHasFixedSize(true);
                                                                // The list lays rows out top to bottom without
                                                                // reversing, and the adapter is attached only after
                                                                // the layout manager.
                                                                ProfileBinding profileBinding7 = this.binding;
                                                                if (profileBinding7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((RecyclerView) profileBinding7.recyclerView).setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
                                                                ProfileBinding profileBinding8 = this.binding;
                                                                if (profileBinding8 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                RecyclerView recyclerView = (RecyclerView) profileBinding8.recyclerView;
                                                                ChatAdapter chatAdapter = this.onlineListAdapter;
                                                                if (chatAdapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                                                                    throw null;
                                                                }
                                                                recyclerView.setAdapter(chatAdapter);
                                                                // The cover image, avatar and action button each get
                                                                // a ProfileOwnerClickListener, with codes 0, 6 and
                                                                // 2. The toolbar navigation uses 1, the like icon 3,
                                                                // the menu action view 4 and the like count 5.
                                                                ProfileBinding profileBinding9 = this.binding;
                                                                if (profileBinding9 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                profileBinding9.coverImage.setOnClickListener(new ProfileOwnerClickListener(this, 0));
                                                                ProfileBinding profileBinding10 = this.binding;
                                                                if (profileBinding10 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                profileBinding10.avatarImage.setOnClickListener(new ProfileOwnerClickListener(this, 6));
                                                                ProfileBinding profileBinding11 = this.binding;
                                                                if (profileBinding11 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialButton) profileBinding11.actionButton).setOnClickListener(new ProfileOwnerClickListener(this, 2));
                                                                // A like or unlike is reported through FlowStep to
                                                                // ProfileResourceHandler with code 0. The same
                                                                // handler class with code 1 later receives profile
                                                                // updates.
                                                                ProfileResourceHandler profileResourceHandler = new ProfileResourceHandler(this, 0);
                                                                ProfileBinding profileBinding12 = this.binding;
                                                                if (profileBinding12 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding12.likeBar).like).setOnLikeListener(new FlowStep(profileResourceHandler));
                                                                // The like button's inner icon gets its own click
                                                                // listener. Taps on the icon go to code 3 instead of
                                                                // reaching the like button.
                                                                ProfileBinding profileBinding13 = this.binding;
                                                                if (profileBinding13 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding13.likeBar).like).iconView.setOnClickListener(new ProfileOwnerClickListener(this, 3));
                                                                // A long press on the like button goes to
                                                                // LongClickActionListener with code 1.
                                                                ProfileBinding profileBinding14 = this.binding;
                                                                if (profileBinding14 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((LikeButton) ((RegisterAgeBinding) profileBinding14.likeBar).like).setOnLongClickListener(new LongClickActionListener(1, this));
                                                                ProfileBinding profileBinding15 = this.binding;
                                                                if (profileBinding15 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                ((MaterialTextView) ((RegisterAgeBinding) profileBinding15.likeBar).likeCount).setOnClickListener(new ProfileOwnerClickListener(this, 5));
                                                                // Observed with this activity as lifecycle owner, so
                                                                // profile updates, including the result of the load
                                                                // started above, arrive only while the screen is
                                                                // active. The handler is wrapped in a
                                                                // ForwardingObserver with code 5.
                                                                LiveData liveData = getViewModel().profile;
                                                                ProfileResourceHandler profileResourceHandler2 = new ProfileResourceHandler(this, 1);
                                                                liveData.observe(this, new ForwardingObserver(profileResourceHandler2, 5));
                                                                // The user stream is observed through DialogHelper
                                                                // and goes to ProfileObserver with code 0. The
                                                                // avatar upload result uses the same observer class
                                                                // with code 2.
                                                                DialogHelper.observe(getViewModel().observeUser(), this, new ProfileObserver(this, 0));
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
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the stored ID makes the
        // message identify which view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Gives the root the left, top and right insets while keeping its current bottom padding, and
     * gives the list the bottom inset instead. Returning CONSUMED keeps children from applying the
     * same insets again.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets insetsF = windowInsets.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(insetsF, "getInsets(...)");
        view.setPadding(insetsF.left, insetsF.top, insetsF.right, view.getPaddingBottom());
        ProfileBinding profileBinding = this.binding;
        if (profileBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = (RecyclerView) profileBinding.recyclerView;
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), insetsF.bottom);
        WindowInsetsCompat CONSUMED = WindowInsetsCompat.CONSUMED;
        Intrinsics.checkNotNullExpressionValue(CONSUMED, "CONSUMED");
        return CONSUMED;
    }

    /**
     * Icons are tinted before they are shown. Overflow icons are enabled only when the menu is
     * AppCompat's MenuBuilder, and any other Menu implementation keeps its default behavior. If
     * menu is null, inflation is still attempted but none of the setup that follows runs.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689473, menu);
        if (menu != null) {
            MenuTinter.tintIcons(menu);
            // Show icons of items in the overflow menu
            if (menu instanceof MenuBuilder) {
                ((MenuBuilder) menu).setOptionalIconsVisible(true);
            }
            // An item with an action view receives taps on that view instead of through
            // onOptionsItemSelected, so the action view gets its own listener. If the item or its
            // action view is absent, no listener is set.
            MenuItem menuItemFindItem = menu.findItem(2131362703);
            if (menuItemFindItem != null) {
                View actionView = menuItemFindItem.getActionView();
                if (actionView != null) {
                    actionView.setOnClickListener(new ProfileOwnerClickListener(this, 4));
                }
            }
        }
        // Returning true makes the menu display.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Two IDs open the transactions and blocked-users screens, and a third shows a
        // confirmation dialog. Any other item, including the toolbar's home button, goes to the
        // superclass.
        int itemId = item.getItemId();
        if (itemId == 2131362837) {
            startActivity(new Intent(this, (Class<?>) TransactionsActivity.class));
            return true;
        }
        if (itemId == 2131361996) {
            startActivity(new Intent(this, (Class<?>) BlockUsersActivity.class));
            return true;
        }
        if (itemId == 2131362388) {
            // Any dialog already held in the inherited dialog field is dismissed before the new
            // one is shown. This keeps two dialogs from stacking and leaves the field pointing
            // only at the one on screen.
            AlertDialog loadingDialog = this.dialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this, 2132017502);
            alertDialogBuilder.setTitle(2131951849);
            String string = getString(2131951985);
            alertDialogBuilder.setMessage(string);
            // The positive button goes to DialogClickListener with code 2. The negative button has
            // a null listener, so it only closes the dialog. The shown dialog is stored for later
            // dismissal.
            this.dialog = alertDialogBuilder.setPositiveButton(2131952345, new DialogClickListener(2, this)).setNegativeButton(2131952127, null).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onMediaSelected(MediaGallery media) {
        Intrinsics.checkNotNullParameter(media, "media");
    }

    @Override
    public final void showMedia(List mediaList) {
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        DialogHelper.observe(getViewModel().uploadAvatar(((MediaGallery) mediaList.get(0)).getUri()), this, new ProfileObserver(this, 2));
    }

    @Override
    public final void setLoading(boolean z) {
    }

    @Override
    public final void onClear() {
    }

    @Override
    public final void onToggled(int what, boolean single) {
        getViewModel().profileNotif = null;
        getViewModel().toggleMedia(what, single);
    }
}
