/*
 * Holds the sender card's views and builds them from the layout. inflate checks six required
 * children in turn and, once all are found, passes them to the private constructor. The first
 * absent one ends in an exception instead.
 */
package com.jalriren.chat.dating.massenger.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/** The sender card SenderMessageHolder opens on a long press (layout user_sheet), under the name its caller gives it. */
public final class ActivityLoginBinding {
    /**
     * The inflated layout's top view, cast in inflate, so the layout root must be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final SimpleDraweeView avatarImage;
    public final MaterialTextView statusText;
    public final MaterialTextView nameText;
    public final MaterialTextView bioText;
    public final SimpleDraweeView rankImage;
    public final AppCompatImageView closeButton;

    /**
     * Private, so inflate is the only way to build one and every field it sets is non-null.
     */
    private ActivityLoginBinding(ConstraintLayout root, SimpleDraweeView avatarImage, MaterialTextView statusText,
            MaterialTextView nameText, MaterialTextView bioText, SimpleDraweeView rankImage, AppCompatImageView closeButton) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.statusText = statusText;
        this.nameText = nameText;
        this.bioText = bioText;
        this.rankImage = rankImage;
        this.closeButton = closeButton;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach root wherever it
        // shows the card.
        View view = inflater.inflate(R.layout.user_sheet, null, false);
        // id is updated before each lookup, so when nameText is missing the exception names
        // R.id.nameText and not an earlier view.
        int id = R.id.avatarImage;
        SimpleDraweeView avatarImage = ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.statusText;
            MaterialTextView statusText = ViewBindings.findChildViewById(view, id);
            if (statusText != null) {
                id = R.id.nameText;
                MaterialTextView nameText = ViewBindings.findChildViewById(view, id);
                if (nameText != null) {
                    id = R.id.bioText;
                    MaterialTextView bioText = ViewBindings.findChildViewById(view, id);
                    if (bioText != null) {
                        id = R.id.rankImage;
                        SimpleDraweeView rankImage = ViewBindings.findChildViewById(view, id);
                        if (rankImage != null) {
                            id = R.id.closeButton;
                            AppCompatImageView closeButton = ViewBindings.findChildViewById(view, id);
                            if (closeButton != null) {
                                // Reached only when all six lookups returned a view.
                                return new ActivityLoginBinding((ConstraintLayout) view, avatarImage, statusText, nameText,
                                        bioText, rankImage, closeButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last id tried into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
