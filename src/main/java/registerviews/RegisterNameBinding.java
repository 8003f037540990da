/*
 * Holds the message font dialog's views exactly as the caller hands them in, with no lookup and no
 * null check of its own. The constructor stores each view once under its layout-style name, and
 * stores the six options and the group a second time under a short alias. Both fields of each pair
 * are final and set from the same parameter, so they always point at the same object.
 */
package registerviews;

import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of the message font dialog (layout 2131558486, dialog_message_font), as
 * MessageFontFragment looks its views up: six font options in a radio group, a preview bubble and
 * the two buttons.
 */
public final class RegisterNameBinding {
    public final ConstraintLayout root;
    public final MaterialTextView negativeButton;
    public final MaterialRadioButton fontOption4;
    public final MaterialRadioButton fontOption3;
    public final MaterialRadioButton fontOption0;
    public final MaterialRadioButton fontOption5;
    public final RadioGroup fontGroup;
    public final MaterialRadioButton fontOption2;
    public final MaterialRadioButton fontOption1;
    public final MaterialTextView positiveButton;
    public final MaterialTextView previewText;
    /** The same views under the names FontRadioChangeListener and RadioClickListener read. */
    public final MaterialRadioButton option0, option1, option2, option3, option4, option5;
    public final RadioGroup optionGroup;

    /**
     * The parameters come in the order 4, 3, 0, 5, group, 2, 1 rather than by number. All six
     * options share one type, so a caller passing them by index would compile but land buttons in
     * the wrong fields.
     */
    public RegisterNameBinding(ConstraintLayout root, MaterialTextView negativeButton, MaterialRadioButton fontOption4, MaterialRadioButton fontOption3, MaterialRadioButton fontOption0, MaterialRadioButton fontOption5, RadioGroup fontGroup, MaterialRadioButton fontOption2, MaterialRadioButton fontOption1, MaterialTextView positiveButton, MaterialTextView previewText) {
        this.root = root;
        this.negativeButton = negativeButton;
        this.fontOption4 = fontOption4;
        this.fontOption3 = fontOption3;
        this.fontOption0 = fontOption0;
        this.fontOption5 = fontOption5;
        this.fontGroup = fontGroup;
        this.fontOption2 = fontOption2;
        this.fontOption1 = fontOption1;
        this.positiveButton = positiveButton;
        this.previewText = previewText;
        // Each alias is copied from its parameter rather than from the field above it, so an alias
        // and its partner field can never hold different views.
        this.option0 = fontOption0;
        this.option1 = fontOption1;
        this.option2 = fontOption2;
        this.option3 = fontOption3;
        this.option4 = fontOption4;
        this.option5 = fontOption5;
        this.optionGroup = fontGroup;
    }
}
