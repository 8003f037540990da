/*
 * Stores the age screen's root and its three child views exactly as passed in, with no lookup of
 * its own. getRoot hands back that same root.
 */
package registration;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View binding of layout/activity_register_age (RegisterAgeActivity looks its views up and builds it).
 */
public final class RegisterAgeBinding {
    public final ConstraintLayout rootView;
    /** back */
    public final AppCompatImageView backButton;
    /** numberPicker: 1..100 */
    public final NumberPicker agePicker;
    /** submit */
    public final FloatingActionButton nextButton;

    /**
     * No argument is checked here. A null view passed in stays null in its final field and fails
     * only when it is first used.
     */
    public RegisterAgeBinding(ConstraintLayout rootView, AppCompatImageView backButton, NumberPicker agePicker, FloatingActionButton nextButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.agePicker = agePicker;
        this.nextButton = nextButton;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
