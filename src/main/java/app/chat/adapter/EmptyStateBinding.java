package app.chat.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the empty-state card (layout 2131558584: tvDescription, ivIcon, tvTitle), as
 * BaseItemAdapter builds it for the rows of type -5 and ProductCardHolder fills it.
 */
public final class EmptyStateBinding {
    public final ConstraintLayout rootLayout;
    public final MaterialTextView detailsText;
    public final AppCompatImageView imageView;
    public final MaterialTextView titleText;

    public EmptyStateBinding(ConstraintLayout rootLayout, MaterialTextView detailsText, AppCompatImageView imageView, MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.detailsText = detailsText;
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
