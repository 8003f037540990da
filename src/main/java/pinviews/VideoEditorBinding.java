package pinviews;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.view.component.Keyboard;

/**
 * View binding of the PIN entry page of SetPasscodeActivity (layout 2131558509), as PinEntryFragment
 * looks its views up: the on-screen keyboard, the message, the PIN field with its two underlines
 * and the confirm button. Its callers name it VideoEditorBinding (another screen's binding has that
 * name in package bindings) and pass a kind, which is kept.
 */
public final class VideoEditorBinding {
    public final ConstraintLayout root;
    public final Keyboard keyboard;
    public final MaterialTextView messageText;
    public final PinView pinView;
    public final View firstLine;
    public final View secondLine;
    public final MaterialButton confirmButton;
    public final int kind;

    public VideoEditorBinding(ConstraintLayout root, Keyboard keyboard, MaterialTextView messageText, PinView pinView, View firstLine, View secondLine, MaterialButton confirmButton, int kind) {
        this.root = root;
        this.keyboard = keyboard;
        this.messageText = messageText;
        this.pinView = pinView;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.confirmButton = confirmButton;
        this.kind = kind;
    }
}
