package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * View binding of layout/activity_photo_view (PhotoActivity looks its views up and builds it): the app
 * bar (primary), the zoomable photo (secondary) and the toolbar (tertiary).
 */
public final class RegisterAgeBinding {
    public final ConstraintLayout root;
    public final AppBarLayout primary;
    public final PhotoDraweeView secondary;
    public final MaterialToolbar tertiary;

    public RegisterAgeBinding(ConstraintLayout root, AppBarLayout primary, PhotoDraweeView secondary, MaterialToolbar tertiary) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
