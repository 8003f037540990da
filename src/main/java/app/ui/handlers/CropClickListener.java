package app.ui.handlers;

import android.graphics.Bitmap;
import android.view.View;

import com.canhub.cropper.CropImageView;
import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;

import app.core2.ComponentHolder;

/**
 * The index picks the crop action. 0 calls c, 1 flips H, 2 flips I, and any other index passes 90
 * to f. A null binding throws in every branch.
 */
public final class CropClickListener implements View.OnClickListener {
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
                ComponentHolder componentHolder = activity.binding;
                if (componentHolder == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                CropImageView cropImageView = (CropImageView) componentHolder.primary;
                int defaultValue = CropImageView.m0;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                // JPEG at quality 100, the top of Bitmap's 0 to 100 range, is passed with 0 width,
                // 0 height and RESIZE_INSIDE.
                cropImageView.c(compressFormat, 100, 0, 0, Z2.C_2.RESIZE_INSIDE, null);
                return;
            case 1:
                ComponentHolder componentHolder2 = activity.binding;
                if (componentHolder2 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                CropImageView cropImageView2 = (CropImageView) componentHolder2.primary;
                // The flag is flipped before a is called, so a sees the new value together with
                // the view's current width and height.
                cropImageView2.H = true ^ cropImageView2.H;
                cropImageView2.a(cropImageView2.getWidth(), cropImageView2.getHeight(), true, false);
                return;
            case 2:
                ComponentHolder componentHolder3 = activity.binding;
                if (componentHolder3 == null) {
                    H9.k_2.l("binding");
                    throw null;
                }
                CropImageView cropImageView3 = (CropImageView) componentHolder3.primary;
                // This mirrors index 1 but flips I. The order matters for the same reason: the
                // flag changes first, then a runs with the current size.
                cropImageView3.I = true ^ cropImageView3.I;
                cropImageView3.a(cropImageView3.getWidth(), cropImageView3.getHeight(), true, false);
                return;
            default:
                ComponentHolder componentHolder4 = activity.binding;
                if (componentHolder4 != null) {
                    ((CropImageView) componentHolder4.primary).f(90);
                    return;
                } else {
                    H9.k_2.l("binding");
                    throw null;
                }
        }
    }
}
