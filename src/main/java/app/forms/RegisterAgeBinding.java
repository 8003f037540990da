package app.forms;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the purchase-success card in the product list (layout 2131558573: tvDescription,
 * btnStartChat), as ProductAdapter builds it for ProductCardHolder.
 */
public final class RegisterAgeBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView messageText;
    public final MaterialButton actionButton;

    public RegisterAgeBinding(ConstraintLayout rootLayout, AppCompatTextView messageText, MaterialButton actionButton) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
        this.actionButton = actionButton;
    }
}
