package com.jalriren.chat.dating.massenger.view;

import app.audio.player.CallbackDispatcher;

import app.ui.handlers.BaseContactActivity;
import app.ui.handlers.CropPhotoAccessor;
import app.ui.handlers.CropClickListener;
import app.ui.handlers.ActivityCallback;
import app.ui.handlers.ForwardingObserver;

import H9.k_2;
import H9.t_2;

import app.chat.delegate.MultiTypeDelegate;

import app.profile.ImagePreviewViewModel;

import O.v0_2;
import O.w0_2;
import O.x0_2;
import O.y0_2;
import O.z0_2;

import Z2.w_2;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.B_2;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.CropOverlayView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalriren.chat.dating.massenger.R;

import app.core2.ComponentHolder;

/**
 * Crop screen. The image comes from the view model's URI, and the result is reported through the
 * crop-complete listener.
 */
public final class CropPhotoActivity extends BaseContactActivity {

    public final ComponentHolder viewModel = new ComponentHolder(t_2.a(ImagePreviewViewModel.class), new CropPhotoAccessor(this, 1), new CropPhotoAccessor(this, 0), new CropPhotoAccessor(this, 2));
    public ComponentHolder binding;

    public CropPhotoActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        k_2.f(window, "getWindow(...)");
        // The window flag is added before the status and navigation bar colors are changed below.
        window.addFlags(Integer.MIN_VALUE);
        MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate(window.getDecorView());
        (Build.VERSION.SDK_INT >= 35 ? new z0_2(window, multiTypeDelegate) : Build.VERSION.SDK_INT >= 30 ? new y0_2(window, multiTypeDelegate) : Build.VERSION.SDK_INT >= 26 ? new x0_2(window, multiTypeDelegate) : Build.VERSION.SDK_INT >= 23 ? new w0_2(window, multiTypeDelegate) : new v0_2(window, multiTypeDelegate)).d(false);
        // Both system bars are given color 0 and shown over a black window background.
        window.setStatusBarColor(0);
        getWindow().setNavigationBarColor(0);
        getWindow().getDecorView().setBackgroundColor(Color.BLACK);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_crop_photo, (ViewGroup) null, false);
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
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
                        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(viewInflate, R.id.topPanel);
                        if (floatingActionButton != null) {
                            // binding is assigned only after every required view has been found.
                            this.binding = new ComponentHolder((ConstraintLayout) viewInflate, cropImageView, appCompatImageView, appCompatImageView2, appCompatImageView3, floatingActionButton, 17);
                            setContentView(viewInflate);
                            ComponentHolder componentHolder = this.binding;
                            if (componentHolder == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            CropImageView cropImageView2 = (CropImageView) componentHolder.cropImageView;
                            cropImageView2.setGuidelines(w_2.ON_TOUCH);
                            cropImageView2.setMultiTouchEnabled(true);
                            // Circular crop with a fixed 1:1 ratio when requested.
                            if (k_2.b(((ImagePreviewViewModel) viewModel.getValue()).forceCircle, Boolean.TRUE)) {
                                // Reached only when forceCircle equals TRUE. Null or false leaves
                                // the default crop shape.
                                cropImageView2.setCropShape(Z2.v_2.OVAL);
                                CropOverlayView cropOverlayView = cropImageView2.b;
                                k_2.d(cropOverlayView);
                                // The 1:1 ratio is set on the overlay before the ratio is fixed,
                                // and the view itself is also marked as fixed.
                                cropOverlayView.setAspectRatioX(1);
                                cropOverlayView.setAspectRatioY(1);
                                cropOverlayView.setFixedAspectRatio(true);
                                cropImageView2.setFixedAspectRatio(true);
                            }
                            ComponentHolder componentHolder2 = this.binding;
                            if (componentHolder2 == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder2.ivCancel).setOnClickListener(new CropClickListener(this, 1));
                            ComponentHolder componentHolder3 = this.binding;
                            if (componentHolder3 == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder3.ivDone).setOnClickListener(new CropClickListener(this, 2));
                            ComponentHolder componentHolder4 = this.binding;
                            if (componentHolder4 == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            ((AppCompatImageView) componentHolder4.ivRotate).setOnClickListener(new CropClickListener(this, 3));
                            ComponentHolder componentHolder5 = this.binding;
                            if (componentHolder5 == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            ((FloatingActionButton) componentHolder5.fab).setOnClickListener(new CropClickListener(this, 0));
                            ComponentHolder componentHolder6 = this.binding;
                            if (componentHolder6 == null) {
                                k_2.l("binding");
                                throw null;
                            }
                            ((CropImageView) componentHolder6.cropImageView).setOnCropImageCompleteListener(new CallbackDispatcher(3, this));
                            B_2 uriLiveData = ((ImagePreviewViewModel) viewModel.getValue()).uriLiveData;
                            ActivityCallback activityCallback = new ActivityCallback(0, this);
                            // The URI observer is lifecycle-bound and is registered after the crop
                            // view and all listeners are configured.
                            uriLiveData.e(this, new ForwardingObserver(activityCallback, 2));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any required view is absent. The message names the ID held in i at that
        // point.
        String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i));
        throw new NullPointerException(strConcat);
    }
}
