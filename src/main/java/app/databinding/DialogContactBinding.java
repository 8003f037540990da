/*
 * Inflates the confirm dialog layout with no parent and returns it together with its one required
 * checkbox.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

/** The confirm dialog's body with one checkbox (layout dialog_contact). */
public final class DialogContactBinding {
    public final FrameLayout root;
    public final MaterialCheckBox checkBox;

    private DialogContactBinding(FrameLayout root, MaterialCheckBox checkBox) {
        this.root = root;
        this.checkBox = checkBox;
    }

    public static DialogContactBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(com.jalriren.chat.dating.massenger.R.layout.dialog_contact, null, false);
        // The checkbox is found once and that same reference is passed on, with no second lookup.
        MaterialCheckBox checkBox = ViewBindings.findChildViewById(view, com.jalriren.chat.dating.massenger.R.id.checkBox);
        if (checkBox == null) {
            // The message names the id as literal text instead of resolving its resource name.
            throw new NullPointerException("Missing required view with ID: checkBox");
        }
        // The top view must be a FrameLayout or the cast throws.
        return new DialogContactBinding((FrameLayout) view, checkBox);
    }
}
