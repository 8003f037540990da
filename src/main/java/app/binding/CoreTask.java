package app.binding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The gallery grid's camera tile (layout item_gallery): its button, and later the live camera preview beside it. */
public final class CoreTask {
    public final ConstraintLayout root;
    public final AppCompatImageButton cameraButton;

    public CoreTask(ConstraintLayout root, AppCompatImageButton cameraButton) {
        this.root = root;
        this.cameraButton = cameraButton;
    }
}
