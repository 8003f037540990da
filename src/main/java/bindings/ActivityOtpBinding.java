package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.chaos.view.PinView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

/**
 * View binding of layout/activity_otp (OtpActivity looks its views up and builds it).
 */
public final class ActivityOtpBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    /** magBtn: the wrong-code message, shown for 3 s */
    public final MaterialTextView errorText;
    /** pinInputOtpLanding */
    public final Keyboard keyboard;
    /** textOtpScreen: where the code was sent */
    public final MaterialTextView descriptionText;
    /** tvOtp */
    public final PinView pinView;
    /** tvOtpProgress */
    public final CircularProgressIndicator progressBar;
    /** tvOtpResend: the countdown, then the resend link */
    public final MaterialTextView messageText;
    // The same views under the names OtpActivity/OtpStateObserver's first-commit code gives them.
    public final MaterialTextView tvOtpResend;
    public final MaterialTextView resendText;

    public ActivityOtpBinding(ConstraintLayout rootView, AppCompatImageView btnBack, MaterialTextView errorText, Keyboard keyboard, MaterialTextView descriptionText, PinView pinView, CircularProgressIndicator progressBar, MaterialTextView messageText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.errorText = errorText;
        this.keyboard = keyboard;
        this.descriptionText = descriptionText;
        this.pinView = pinView;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.tvOtpResend = messageText;
        this.resendText = errorText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
