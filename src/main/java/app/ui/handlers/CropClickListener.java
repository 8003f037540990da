/*
 * Turns taps on the crop screen's controls into single calls on the CropImageView held in the
 * activity's binding. Each branch casts that view from the binding's primary field. Each click
 * makes one call and returns, leaving the work to the view. The listener keeps no state beyond its
 * index and activity.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;

import app.binding.CropPhotoBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * The index picks the crop action. 0 crops, 1 flips horizontally, 2 flips vertically, and any other
 * index rotates by 90. A null binding throws in every branch.
 */
public final class CropClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read on every click. Any value other than 0, 1 or 2, including a
     * negative one, takes the rotate branch.
     */
    public final int index;
    public final CropPhotoActivity activity;

    public CropClickListener(CropPhotoActivity cropPhotoActivity, int index) {
        this.index = index;
        this.activity = cropPhotoActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        CropPhotoActivity activity = this.activity;
        switch (index) {
            case 0:
                // The binding is read when the click happens, not at construction. The listener
                // can therefore be created before the activity assigns its binding.
                CropPhotoBinding componentHolder = activity.binding;
                if (componentHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView = (CropImageView) componentHolder.primary;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // Starts an asynchronous crop encoded as JPEG at quality 100. It passes 0 for the
                // requested width and height and null as the last argument. onClick returns before
                // the crop finishes.
                cropImageView.croppedImageAsync(compressFormat, 100, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null);
                return;
            case 1:
                CropPhotoBinding componentHolder2 = activity.binding;
                if (componentHolder2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView2 = (CropImageView) componentHolder2.primary;
                // The flip flag changes first, then the image is laid out again at the view's
                // current width and height.
                cropImageView2.flipImageHorizontally();
                return;
            case 2:
                CropPhotoBinding componentHolder3 = activity.binding;
                if (componentHolder3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CropImageView cropImageView3 = (CropImageView) componentHolder3.primary;
                // This mirrors index 1, flipping vertically.
                cropImageView3.flipImageVertically();
                return;
            default:
                CropPhotoBinding componentHolder4 = activity.binding;
                if (componentHolder4 != null) {
                    ((CropImageView) componentHolder4.primary).rotateImage(90);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
