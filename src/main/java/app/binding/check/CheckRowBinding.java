package app.binding.check;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** A state row of the place picker (MixedListAdapter view type 1): its name and the expand arrow. */
public final class CheckRowBinding {
    public final ConstraintLayout root;
    public final View divider;
    public final AppCompatImageView arrowView;
    public final AppCompatTextView titleView;

    public CheckRowBinding(ConstraintLayout root, View divider, AppCompatImageView arrowView, AppCompatTextView titleView) {
        this.root = root;
        this.divider = divider;
        this.arrowView = arrowView;
        this.titleView = titleView;
    }
}
