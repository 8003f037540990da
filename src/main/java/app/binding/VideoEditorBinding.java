package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the media picker's bottom panel (layout 0x7f0d00be, shown while several items are
 * picked; ChatCallbackDispatcher kind 1 looks its views up): the edit card and its label, the caption
 * card and its text, and the send card with the selection count.
 */
public final class VideoEditorBinding {
    public final ConstraintLayout root;
    public final MaterialCardView editCard;
    public final MaterialTextView editLabel;
    public final MaterialCardView captionCard;
    /** The caption card again, under the name MediaSelectionHandler reads. */
    public final MaterialCardView card;
    public final MaterialCardView sendCard;
    public final MaterialTextView captionText;
    public final MaterialTextView countText;

    public VideoEditorBinding(ConstraintLayout root, MaterialCardView editCard, MaterialTextView editLabel, MaterialCardView captionCard, MaterialCardView sendCard, MaterialTextView captionText, MaterialTextView countText) {
        this.root = root;
        this.editCard = editCard;
        this.editLabel = editLabel;
        this.captionCard = captionCard;
        this.card = captionCard;
        this.sendCard = sendCard;
        this.captionText = captionText;
        this.countText = countText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
