package app.formbinding;

import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/change_name (ChangeNameActivity looks its views up and builds it).
 */
public final class ChangeNameBinding {
    public final ConstraintLayout rootView;
    /** back */
    public final AppCompatImageView back;
    /** bio: the bio input, with its history */
    public final MaterialAutoCompleteTextView bioInput;
    /** bioTitle: the message line under the name, hidden when the name input nears the save button */
    public final MaterialTextView hintText;
    /** hintText under the name ResourceHandler reads */
    public final MaterialTextView errorText;
    /** clearBio */
    public final AppCompatImageView bioIcon;
    /** clearName */
    public final AppCompatImageView nameIcon;
    /** name: the name input, with its history */
    public final MaterialAutoCompleteTextView nameInput;
    /** nameCounter: length / 25 */
    public final MaterialTextView nameCounter;
    /** bioCounter: length / 128 */
    public final MaterialTextView bioCounter;
    /** radioButton0 */
    public final MaterialRadioButton genderMale;
    /** radioGroup */
    public final RadioGroup genderGroup;
    /** radioButton1 */
    public final MaterialRadioButton genderFemale;
    /** save */
    public final FloatingActionButton submitButton;
    /** title */
    public final MaterialTextView title;

    // The same views under the names the screen's first-commit code gives them.
    public final MaterialAutoCompleteTextView name;
    public final MaterialAutoCompleteTextView bio;
    public final AppCompatImageView clearName;
    public final AppCompatImageView clearBio;
    public final FloatingActionButton save;

    public ChangeNameBinding(ConstraintLayout rootView, AppCompatImageView back, MaterialAutoCompleteTextView bioInput,
            MaterialTextView hintText, AppCompatImageView bioIcon, AppCompatImageView nameIcon,
            MaterialAutoCompleteTextView nameInput, MaterialTextView nameCounter, MaterialTextView bioCounter,
            MaterialRadioButton genderMale, RadioGroup genderGroup, MaterialRadioButton genderFemale,
            FloatingActionButton submitButton, MaterialTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.bioInput = bioInput;
        this.hintText = hintText;
        this.errorText = hintText;
        this.bioIcon = bioIcon;
        this.nameIcon = nameIcon;
        this.nameInput = nameInput;
        this.nameCounter = nameCounter;
        this.bioCounter = bioCounter;
        this.genderMale = genderMale;
        this.genderGroup = genderGroup;
        this.genderFemale = genderFemale;
        this.submitButton = submitButton;
        this.title = title;
        this.name = nameInput;
        this.bio = bioInput;
        this.clearName = nameIcon;
        this.clearBio = bioIcon;
        this.save = submitButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
