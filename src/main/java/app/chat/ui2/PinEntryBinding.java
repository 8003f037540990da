package app.chat.ui2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

/**
 * View binding of the PIN entry page of SetPasscodeActivity (layout 2131558509), as PinEntryFragment
 * looks its views up: the on-screen keyboard, the message, the PIN field with its two underlines
 * and the confirm button.
 */
public final class PinEntryBinding {
    public final ConstraintLayout root;
    public final Keyboard keyboard;
    public final MaterialTextView messageText;
    public final PinView pinView;
    public final View firstLine;
    public final View secondLine;
    public final MaterialButton confirmButton;

    public PinEntryBinding(ConstraintLayout root, Keyboard keyboard, MaterialTextView messageText, PinView pinView, View firstLine, View secondLine, MaterialButton confirmButton) {
        this.root = root;
        this.keyboard = keyboard;
        this.messageText = messageText;
        this.pinView = pinView;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.confirmButton = confirmButton;
    }
}
