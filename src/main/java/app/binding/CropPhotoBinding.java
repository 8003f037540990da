package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout/activity_crop_photo (CropPhotoActivity looks its views up and builds it): the
 * cropper, the flip-horizontal (ivCancel), flip-vertical (ivDone) and rotate buttons, and the done
 * button (fab, id topPanel).
 */
public final class CropPhotoBinding {
    public final ConstraintLayout root;
    public final CropImageView cropImageView;
    /** The same cropper, under the name ActivityCallback reads. */
    public final CropImageView cropView;
    /** The same cropper, under the name CropClickListener reads (the binding's first slot). */
    public final CropImageView primary;
    public final AppCompatImageView ivCancel;
    public final AppCompatImageView ivDone;
    public final AppCompatImageView ivRotate;
    public final FloatingActionButton fab;

    public CropPhotoBinding(ConstraintLayout root, CropImageView cropImageView, AppCompatImageView ivCancel, AppCompatImageView ivDone, AppCompatImageView ivRotate, FloatingActionButton fab) {
        this.root = root;
        this.cropImageView = cropImageView;
        this.cropView = cropImageView;
        this.primary = cropImageView;
        this.ivCancel = ivCancel;
        this.ivDone = ivDone;
        this.ivRotate = ivRotate;
        this.fab = fab;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
