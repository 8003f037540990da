/*
 * Holds one picked-media grid tile's views as final fields, so a holder can reach the thumbnail,
 * duration text and badge without looking them up again.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

/** A picked-media tile of the gallery grid (layout item_gallery_header): thumbnail, video length, selection badge. */
public final class GalleryItemBinding {
    public final ConstraintLayout root;
    public final MaterialTextView durationText;
    public final SimpleDraweeView image;
    public final MaterialTextView badge;

    /**
     * Stores each argument as given and checks none for null.
     */
    public GalleryItemBinding(ConstraintLayout root, MaterialTextView durationText, SimpleDraweeView image, MaterialTextView badge) {
        this.root = root;
        this.durationText = durationText;
        this.image = image;
        this.badge = badge;
    }
}
