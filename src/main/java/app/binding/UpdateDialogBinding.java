/*
 * Inflates the update dialog's body without a parent and looks up its title, scrolling description
 * and two buttons once, in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.jalriren.chat.dating.massenger.R;

/** The app-update dialog's body (layout dialog_update): title, scrolling description, two buttons. */
public final class UpdateDialogBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView titleText;
    public final ScrollView scrollView;
    public final AppCompatTextView descriptionText;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;

    private UpdateDialogBinding(View root) {
        // The cast requires the layout's top view to be a ConstraintLayout.
        container = (ConstraintLayout) root;
        // These are plain findViewById lookups, so an absent id leaves its field null instead of
        // throwing.
        titleText = root.findViewById(R.id.updateTitle);
        scrollView = root.findViewById(R.id.updateScroll);
        descriptionText = root.findViewById(R.id.updateDescription);
        positiveButton = root.findViewById(R.id.updatePositive);
        negativeButton = root.findViewById(R.id.updateNegative);
    }

    public static UpdateDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params are built for the root, so the view has none until
        // it is attached.
        return new UpdateDialogBinding(inflater.inflate(R.layout.dialog_update, null, false));
    }
}
