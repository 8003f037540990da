/*
 * Hosts a photo crop screen built on CropImageView. onCreate styles the window before any content
 * exists, then binds the layout by looking up each required child by ID. It configures cropping,
 * attaches handlers to the cancel, done, rotate and floating buttons, and registers a
 * crop-completion listener. The ImagePreviewViewModel's forceCircle flag is read once during setup
 * to choose the crop shape. Its URI LiveData is observed last, after the view and all listeners
 * are ready. A missing required view ends onCreate with a NullPointerException that names the
 * view.
 */
package com.jalriren.chat.dating.massenger.view;

import app.audio.player.CallbackDispatcher;

import app.ui.handlers.BaseActivity;
import app.ui.handlers.CropPhotoAccessor;
import app.ui.handlers.CropClickListener;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ForwardingObserver;

import app.profile.ImagePreviewViewModel;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriren.chat.dating.massenger.R;

import app.binding.CropPhotoBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CropPhotoActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Resolved lazily from CropPhotoAccessor providers tagged 1, 0 and 2. The forceCircle check in
     * onCreate is the first getValue call, so that is when the ImagePreviewViewModel is created.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ImagePreviewViewModel.class), new CropPhotoAccessor(this, 1), new CropPhotoAccessor(this, 0), new CropPhotoAccessor(this, 2));
    /**
     * Assigned only after all five child lookups succeed; every later read checks it for null
     * first.
     */
    public CropPhotoBinding binding;

    public CropPhotoActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
        // All window styling happens before setContentView: this window flag, dark status-bar
        // icons, transparent system bars and a black decor background.
        window.addFlags(Integer.MIN_VALUE);
        new WindowInsetsControllerCompat(window, window.getDecorView()).setAppearanceLightStatusBars(false);
        // Colour 0 is fully transparent in ARGB, so the black decor background shows through both
        // the status bar and the navigation bar.
        window.setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        // The layout is inflated with no parent, so it is attached to the window only by the
        // setContentView call below.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_crop_photo, (ViewGroup) null, false);
        // i always holds the ID of the lookup in progress. When a lookup returns null, control
        // falls to the end of the method with i still naming that view, and the error message uses
        // it.
        int i = R.id.cropImageView;
        CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(viewInflate, R.id.cropImageView);
        if (cropImageView != null) {
            i = R.id.ivCancel;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivCancel);
            if (appCompatImageView != null) {
                i = R.id.ivDone;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivDone);
                if (appCompatImageView2 != null) {
                    i = R.id.ivRotate;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivRotate);
                    if (appCompatImageView3 != null) {
                        i = R.id.topPanel;
                        // The view with ID topPanel is looked up as a FloatingActionButton.
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(viewInflate, R.id.topPanel);
                        if (floatingActionButton != null) {
                            // The root is cast to ConstraintLayout, so the layout's root element
                            // must be one.
                            this.binding = new CropPhotoBinding((ConstraintLayout) viewInflate, cropImageView, appCompatImageView, appCompatImageView2, appCompatImageView3, floatingActionButton);
                            setContentView(viewInflate);
                            CropPhotoBinding componentHolder = this.binding;
                            if (componentHolder == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            CropImageView cropImageView2 = (CropImageView) componentHolder.cropImageView;
                            // With ON_TOUCH, guidelines are drawn only while the crop window is
                            // being touched. Multi-touch lets the user resize the crop window with
                            // more than one finger.
                            cropImageView2.setGuidelines(CropImageView.Guidelines.ON_TOUCH);
                            cropImageView2.setMultiTouchEnabled(true);
                            // Circular crop with a fixed 1:1 ratio when requested.
                            if (Intrinsics.areEqual(((ImagePreviewViewModel) viewModel.getValue()).getForceCircle(), Boolean.TRUE)) {
                                cropImageView2.setCropShape(CropImageView.CropShape.OVAL);
                                cropImageView2.setAspectRatio(1, 1);
                                cropImageView2.setFixedAspectRatio(true);
                            }
                            CropPhotoBinding componentHolder2 = this.binding;
                            if (componentHolder2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder2.ivCancel).setOnClickListener(new CropClickListener(this, 1));
                            CropPhotoBinding componentHolder3 = this.binding;
                            if (componentHolder3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder3.ivDone).setOnClickListener(new CropClickListener(this, 2));
                            CropPhotoBinding componentHolder4 = this.binding;
                            if (componentHolder4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder4.ivRotate).setOnClickListener(new CropClickListener(this, 3));
                            CropPhotoBinding componentHolder5 = this.binding;
                            if (componentHolder5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((FloatingActionButton) componentHolder5.fab).setOnClickListener(new CropClickListener(this, 0));
                            CropPhotoBinding componentHolder6 = this.binding;
                            if (componentHolder6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((CropImageView) componentHolder6.cropImageView).setOnCropImageCompleteListener(new CallbackDispatcher(3, this));
                            LiveData uriLiveData = ((ImagePreviewViewModel) viewModel.getValue()).getUriLiveData();
                            ActivityCallback activityCallback = new ActivityCallback(0, this);
                            // The URI stream is observed through a ForwardingObserver tagged 2
                            // around an ActivityCallback tagged 0. It is registered only after the
                            // crop view is fully configured.
                            uriLiveData.observe(this, new ForwardingObserver(activityCallback, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the ID kept in i into a
        // readable resource name for the message.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
