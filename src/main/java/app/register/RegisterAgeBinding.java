package app.register;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of one suggested-name row (layout 2131558561) of ProductLoadMoreAdapter, as
 * GenericItemHolder fills it: the name and its gender label.
 */
public final class RegisterAgeBinding {
    public final ConstraintLayout root;
    public final MaterialTextView nameView;
    public final MaterialTextView genderView;

    public RegisterAgeBinding(ConstraintLayout root, MaterialTextView nameView, MaterialTextView genderView) {
        this.root = root;
        this.nameView = nameView;
        this.genderView = genderView;
    }
}
