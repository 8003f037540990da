/*
 * Holds the eight views of the phone-number login screen. It only stores them, so nothing here
 * looks them up by id or checks them for null, and getRoot returns rootView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

/**
 * View binding of layout/activity_login (LoginActivity looks its views up and builds it).
 */
public final class ActivityLoginBinding {
    /**
     * The layout's root, the one view getRoot returns.
     */
    public final ConstraintLayout rootView;
    /** back */
    public final AppCompatImageView backButton;
    /** countryCodePicker */
    public final CountryCodePicker countryCodePicker;
    /** keyboard */
    public final Keyboard keyboard;
    /** phoneError: shown under the number when it is not valid */
    public final MaterialTextView errorText;
    /** phoneInput */
    public final MaterialAutoCompleteTextView phoneInput;
    /** privacy: the terms text with the privacy link */
    public final MaterialTextView termsText;
    /** submit */
    public final FloatingActionButton nextButton;

    /**
     * Parameters map to fields one to one in the same order, and a null argument stays null in its
     * field. The field comments give other names for several views (submit for nextButton,
     * phoneError for errorText).
     */
    public ActivityLoginBinding(ConstraintLayout rootView, AppCompatImageView backButton, CountryCodePicker countryCodePicker, Keyboard keyboard, MaterialTextView errorText, MaterialAutoCompleteTextView phoneInput, MaterialTextView termsText, FloatingActionButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.countryCodePicker = countryCodePicker;
        this.keyboard = keyboard;
        this.errorText = errorText;
        this.phoneInput = phoneInput;
        this.termsText = termsText;
        this.nextButton = nextButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
