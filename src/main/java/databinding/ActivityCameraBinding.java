/*
 * Holds the camera screen's root and its twelve child views. inflate finds each child by id in a
 * fresh layout and hands them to the constructor in one fixed order. A caller inflates, then uses
 * getRoot as the content view. An id absent from the layout fails inflation at once instead of
 * leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * View binding of layout/activity_camera (CameraActivity): the camera, the capture button with the
 * recording progress and timer, the video icon, and the settings switchers (mode, facing, flash,
 * video bit rate = topSwitcher, audio = bottomSwitcher, HDR, white balance).
 */
public final class ActivityCameraBinding {
    public final ConstraintLayout root;
    public final CameraView cameraView;
    public final FloatingActionButton captureButton;
    public final CircularProgressIndicator progressIndicator;
    public final Chronometer timer;
    public final AppCompatImageView iconButton;
    public final ImageSwitcher modeSwitcher;
    public final ImageSwitcher facingSwitcher;
    public final ImageSwitcher flashSwitcher;
    public final ImageSwitcher topSwitcher;
    public final ImageSwitcher bottomSwitcher;
    public final ImageSwitcher hdrSwitcher;
    public final ImageSwitcher whiteBalanceSwitcher;

    /**
     * Stores each argument as given without checking it, so building the binding directly, not
     * through inflate, can leave null fields.
     */
    public ActivityCameraBinding(ConstraintLayout root, CameraView cameraView, FloatingActionButton captureButton, CircularProgressIndicator progressIndicator, Chronometer timer, AppCompatImageView iconButton, ImageSwitcher modeSwitcher, ImageSwitcher facingSwitcher, ImageSwitcher flashSwitcher, ImageSwitcher topSwitcher, ImageSwitcher bottomSwitcher, ImageSwitcher hdrSwitcher, ImageSwitcher whiteBalanceSwitcher) {
        this.root = root;
        this.cameraView = cameraView;
        this.captureButton = captureButton;
        this.progressIndicator = progressIndicator;
        this.timer = timer;
        this.iconButton = iconButton;
        this.modeSwitcher = modeSwitcher;
        this.facingSwitcher = facingSwitcher;
        this.flashSwitcher = flashSwitcher;
        this.topSwitcher = topSwitcher;
        this.bottomSwitcher = bottomSwitcher;
        this.hdrSwitcher = hdrSwitcher;
        this.whiteBalanceSwitcher = whiteBalanceSwitcher;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityCameraBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attaching, so the caller places the root. The layout's root
        // must be a ConstraintLayout for the cast below.
        View view = inflater.inflate(R.layout.activity_camera, null, false);
        // Positions here are the indexes used below: views[0] is cameraView and views[11] is
        // whiteBalanceSwitcher. Adding or moving an id means changing both lists.
        int[] ids = {R.id.cameraView, R.id.captureButton, R.id.progressIndicator, R.id.timer, R.id.iconButton,
                R.id.modeSwitcher, R.id.facingSwitcher, R.id.flashSwitcher, R.id.topSwitcher, R.id.bottomSwitcher,
                R.id.hdrSwitcher, R.id.whiteBalanceSwitcher};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // The first absent id stops the loop, and its resource name goes into the message; a
            // layout without captureButton fails at index 1.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast follows its array index; a view with the right id but another class throws
        // ClassCastException here.
        return new ActivityCameraBinding((ConstraintLayout) view, (CameraView) views[0], (FloatingActionButton) views[1],
                (CircularProgressIndicator) views[2], (Chronometer) views[3], (AppCompatImageView) views[4],
                (ImageSwitcher) views[5], (ImageSwitcher) views[6], (ImageSwitcher) views[7], (ImageSwitcher) views[8],
                (ImageSwitcher) views[9], (ImageSwitcher) views[10], (ImageSwitcher) views[11]);
    }
}
