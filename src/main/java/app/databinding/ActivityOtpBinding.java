/*
 * Inflates the payment check dialog body with no parent and wraps its five required children after
 * confirming that each one is present. The constructor is private, so inflate is the only way in,
 * and every field is final, so a binding never changes which views it holds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * The payment check dialog's body (layout dialog_payment_check): title, message, a positive and a
 * negative button and a close icon (ResourceStateObserver's transaction and bank payment dialogs).
 */
public final class ActivityOtpBinding {
    public final ConstraintLayout root;
    public final MaterialTextView title;
    public final MaterialTextView message;
    public final MaterialButton positiveButton;
    public final MaterialButton negativeButton;
    public final AppCompatImageView closeButton;

    private ActivityOtpBinding(ConstraintLayout root, MaterialTextView title, MaterialTextView message, MaterialButton positiveButton, MaterialButton negativeButton, AppCompatImageView closeButton) {
        this.root = root;
        this.title = title;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.closeButton = closeButton;
    }

    public static ActivityOtpBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes are not turned into layout params. The
        // view carries none until it is added to a container.
        View view = inflater.inflate(R.layout.dialog_payment_check, null, false);
        int[] ids = {R.id.title, R.id.message, R.id.positiveButton, R.id.negativeButton, R.id.closeButton};
        for (int id : ids) {
            // The first missing id in array order throws. If both title and closeButton are
            // absent, the error names title.
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // The top view must be a ConstraintLayout or the cast throws. Each child is looked up a
        // second time, and the loop above guarantees none of these lookups returns null.
        return new ActivityOtpBinding((ConstraintLayout) view, view.findViewById(R.id.title), view.findViewById(R.id.message),
                view.findViewById(R.id.positiveButton), view.findViewById(R.id.negativeButton), view.findViewById(R.id.closeButton));
    }
}
