/*
 * Shows one photo full screen under a toolbar that carries a user's name and bio. onCreate does
 * all the setup in one pass: it makes the window edge-to-edge and secure, inflates the layout and
 * checks every required view, then reads the "uri" and "user" extras. It also installs the toolbar
 * and loads the photo, which is the server's large variant unless the address is a local file. The
 * binding field created there is shared with onApplyWindowInsets, which pads the app bar below the
 * system bars. finish adds a closing transition that depends on the API level.
 */
package com.jalriren.chat.dating.massenger.view;

import app.audio.player.ActivityTransitionHelper;
import app.audio.player.CallbackDispatcher;
import app.audio.player.IntentParcelHelper;

import app.ui.ClickDispatcher;

import app.ui.handlers.ActivityStateObserver;
import app.ui.handlers.BaseActivity;
import app.ui.handlers.PhotoStateSupplier;

import app.work.FullscreenHelper;

import app.profile.UserViewModel;

import app.core.DialogHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.SoftwareKeyboardControllerCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.User;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import me.relex.photodraweeview.PhotoDraweeView;

import bindings.RegisterAgeBinding;

public final class PhotoActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Assigned only in onCreate; every later read checks it and throws
     * UninitializedPropertyAccessException if it is still unset, including an inset pass that
     * arrives before onCreate has built the views.
     */
    public RegisterAgeBinding binding;
    public FullscreenHelper viewsHelper;
    /**
     * Resolved lazily, so UserViewModel is first created at the observeUser call in onCreate; the
     * three suppliers fill ViewModelLazy's store, factory and extras slots in that order, with
     * kinds 1, 0 and 2.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new PhotoStateSupplier(this, 1), new PhotoStateSupplier(this, 0), new PhotoStateSupplier(this, 2));

    public User user;

    /**
     * The transition is applied after super.finish(): API 34 and later go through the helper, and
     * older releases call overridePendingTransition with no enter animation (0) and a fixed exit
     * animation resource.
     */
    @Override
    public void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitionHelper.applyFinishTransition(this);
        } else {
            overridePendingTransition(0, 2130771998);
        }
    }

    /** Installs the toolbar as the action bar (setSupportActionBar). */
    public final void setToolbar(MaterialToolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Adds the system-bar insets from the 647 type mask to the app bar's left, top and right
     * padding and keeps its bottom padding, so a 24 px status bar gives a top padding of 24. The
     * insets are then passed on to the default handling instead of being consumed, so child views
     * still receive them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        Intrinsics.checkNotNullParameter(view, "view");
        Insets systemBars = windowInsetsCompat.getInsets(647);
        Intrinsics.checkNotNullExpressionValue(systemBars, "getInsets(...)");
        RegisterAgeBinding registerAgeBinding = binding;
        if (registerAgeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppBarLayout appBarLayout = (AppBarLayout) registerAgeBinding.primary;
        appBarLayout.setPadding(systemBars.left, systemBars.top, systemBars.right, appBarLayout.getPaddingBottom());
        WindowInsetsCompat onApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat);
        Intrinsics.checkNotNullExpressionValue(onApplyWindowInsets, "onApplyWindowInsets(...)");
        return onApplyWindowInsets;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge makes content draw behind the system bars, which is why the app bar is
        // padded in onApplyWindowInsets.
        EdgeToEdge.enable(this);
        // FLAG_SECURE: block screenshots and screen recording
        getWindow().setFlags(8192, 8192);
        int color = ContextCompat.getColor(this, R.color.absShadow);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
        window.addFlags(Integer.MIN_VALUE);
        View decorView = window.getDecorView();
        // The variant is picked by API level, checked from highest to lowest, and the first match
        // wins.
        // Dark status bar icons are turned off through the version-specific insets controller
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
        // The same color is used for both the status bar and the navigation bar; setting the bar
        // colors only has an effect because the flag for drawing system bar backgrounds was added
        // above.
        window.setStatusBarColor(color);
        getWindow().setNavigationBarColor(color);
        // The layout is inflated with no parent and not attached; setContentView attaches its root
        // below.
        View inflate = getLayoutInflater().inflate(R.layout.activity_photo_view, (ViewGroup) null, false);
        // i2 is set to each ID just before it is looked up, so if a lookup fails the exception at
        // the end names the first missing view, for example photoView when only the app bar was
        // found.
        int i2 = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBar);
        if (appBarLayout != null) {
            i2 = R.id.photoView;
            PhotoDraweeView photoDraweeView = (PhotoDraweeView) ViewBindings.findChildViewById(inflate, R.id.photoView);
            if (photoDraweeView != null) {
                i2 = R.id.toolbar;
                MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (materialToolbar != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    this.binding = new RegisterAgeBinding(constraintLayout, appBarLayout, photoDraweeView, materialToolbar);
                    setContentView(constraintLayout);
                    Intent intent = getIntent();
                    // A missing "uri" extra becomes an empty string, which the photo step below
                    // turns into "&large=true".
                    String stringExtra = intent.getStringExtra("uri");
                    if (stringExtra == null) {
                        stringExtra = "";
                    }
                    // API 33 and later read the user through the helper's type-safe call, and
                    // older releases use getParcelableExtra("user").
                    User user = Build.VERSION.SDK_INT >= 33 ? (User) IntentParcelHelper.getParcelable(intent) : (User) intent.getParcelableExtra("user");
                    // A missing user is replaced with an empty User, so the getName and getBio
                    // calls that follow always have an object to call.
                    this.user = user == null ? new User() : user;
                    RegisterAgeBinding registerAgeBinding = this.binding;
                    if (registerAgeBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The app bar is the only view handed to FullscreenHelper.
                    View[] views = {(AppBarLayout) registerAgeBinding.primary};
                    this.viewsHelper = new FullscreenHelper(this, views);
                    User user2 = this.user;
                    if (user2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    String name = user2.getName();
                    User user3 = this.user;
                    if (user3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("user");
                        throw null;
                    }
                    String bio = user3.getBio();
                    RegisterAgeBinding registerAgeBinding2 = this.binding;
                    if (registerAgeBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) registerAgeBinding2.tertiary).setTitle(name);
                    RegisterAgeBinding registerAgeBinding3 = this.binding;
                    if (registerAgeBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) registerAgeBinding3.tertiary).setSubtitle(bio);
                    RegisterAgeBinding registerAgeBinding4 = this.binding;
                    if (registerAgeBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The title and subtitle are set before the toolbar is installed as the action
                    // bar; getSupportActionBar can return null, hence the checks before the up
                    // arrow and title display are enabled.
                    setToolbar((MaterialToolbar) registerAgeBinding4.tertiary);
                    ActionBar actionBarController = getSupportActionBar();
                    if (actionBarController != null) {
                        actionBarController.setDisplayHomeAsUpEnabled(true);
                    }
                    ActionBar actionBarController2 = getSupportActionBar();
                    if (actionBarController2 != null) {
                        actionBarController2.setDisplayShowTitleEnabled(true);
                    }
                    RegisterAgeBinding registerAgeBinding5 = this.binding;
                    if (registerAgeBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialToolbar) registerAgeBinding5.tertiary).setNavigationOnClickListener(new ClickDispatcher(9, this));
                    RegisterAgeBinding registerAgeBinding6 = this.binding;
                    if (registerAgeBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The server's address asks for the large variant; a local file (a photo not uploaded yet) is shown as it is.
                    ((PhotoDraweeView) registerAgeBinding6.secondary).setPhotoUri(Uri.parse(URLUtil.isFileUrl(stringExtra) ? stringExtra : stringExtra.concat("&large=true")));
                    RegisterAgeBinding registerAgeBinding7 = this.binding;
                    if (registerAgeBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((PhotoDraweeView) registerAgeBinding7.secondary).setOnPhotoTapListener(new CallbackDispatcher(4, this));
                    // This is the first read of viewModel, which creates the UserViewModel; the
                    // observer is bound to this activity's lifecycle.
                    DialogHelper.observe(((UserViewModel) viewModel.getValue()).observeUser(), this, new ActivityStateObserver(4, this));
                    return;
                }
            }
        }
        // Reached only when a findChildViewById lookup returns null; the message is built from the
        // resource name of i2.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
