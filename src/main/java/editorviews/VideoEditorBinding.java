package editorviews;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the code dialog (layout 2131558457) as MessageStyleDialogFragment looks its
 * views up: the close icon, the code field and its layout, confirm, progress and resend.
 */
public final class VideoEditorBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView closeButton;
    public final TextInputEditText inputEditText;
    public final TextInputLayout inputLayout;
    public final MaterialButton confirmButton;
    public final CircularProgressIndicator progressIndicator;
    public final MaterialButton resendButton;
    /** The code field under the name MessageStyleDialogFragment reads. */
    public final TextInputEditText codeInput;
    public final int kind;

    public VideoEditorBinding(ConstraintLayout root, AppCompatImageView closeButton, TextInputEditText inputEditText, TextInputLayout inputLayout, MaterialButton confirmButton, CircularProgressIndicator progressIndicator, MaterialButton resendButton, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.confirmButton = confirmButton;
        this.progressIndicator = progressIndicator;
        this.resendButton = resendButton;
        this.codeInput = inputEditText;
        this.kind = kind;
    }
}
