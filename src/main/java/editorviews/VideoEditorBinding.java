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
    public final TextInputEditText codeInput;
    public final TextInputLayout codeLayout;
    public final MaterialButton confirmButton;
    public final CircularProgressIndicator progressBar;
    public final MaterialButton resendButton;

    public VideoEditorBinding(ConstraintLayout root, AppCompatImageView closeButton, TextInputEditText codeInput, TextInputLayout codeLayout, MaterialButton confirmButton, CircularProgressIndicator progressBar, MaterialButton resendButton) {
        this.root = root;
        this.closeButton = closeButton;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.resendButton = resendButton;
    }
}
