package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aghajari.rlottie.AXrLottieImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_register_gender. Its callers name the views by letter:
 * a male radio, b back, c female animation, d male animation, e description, f female picture, g male picture,
 * h female radio, i submit.
 */
public final class RegisterGenderBinding {
    public final ConstraintLayout rootView;
    /** radioMale */
    public final MaterialRadioButton a;
    /** back */
    public final AppCompatImageView b;
    /** bodyFemale */
    public final AXrLottieImageView c;
    /** bodyMale */
    public final AXrLottieImageView d;
    /** description */
    public final MaterialTextView e;
    /** female */
    public final AppCompatImageView f;
    /** male */
    public final AppCompatImageView g;
    /** radioFemale */
    public final MaterialRadioButton h;
    /** submit */
    public final FloatingActionButton i;

    public RegisterGenderBinding(ConstraintLayout rootView, AppCompatImageView b, AXrLottieImageView c, AXrLottieImageView d, MaterialTextView e, AppCompatImageView f, AppCompatImageView g, MaterialRadioButton h, MaterialRadioButton a, FloatingActionButton i) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.a = a;
        this.i = i;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
