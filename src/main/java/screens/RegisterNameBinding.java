package screens;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_register_name (RegisterNameActivity looks its views up and builds it).
 */
public final class RegisterNameBinding {
    public final ConstraintLayout rootView;
    /** back */
    public final AppCompatImageView backButton;
    /** clearName */
    public final AppCompatImageView clearButton;
    /** description */
    public final MaterialTextView titleText;
    /** name */
    public final AppCompatEditText nameInput;
    /** nameCounter: length / 25 */
    public final MaterialTextView counterText;
    /** nameMessage: hint, error or approval */
    public final MaterialTextView messageText;
    /** the suggested names */
    public final RecyclerView recyclerView;
    /** submit */
    public final FloatingActionButton nextButton;
    /** terms: the terms link, hidden while the keyboard is up */
    public final MaterialTextView hintText;
    /** title */
    public final MaterialTextView subtitleText;

    // The same views under the names the screen's first-commit code gives them.
    public final AppCompatImageView nameIcon;
    public final MaterialTextView bannerText;
    public final RecyclerView nameList;

    public RegisterNameBinding(ConstraintLayout rootView, AppCompatImageView backButton, AppCompatImageView clearButton, MaterialTextView titleText, AppCompatEditText nameInput, MaterialTextView counterText, MaterialTextView messageText, RecyclerView recyclerView, FloatingActionButton nextButton, MaterialTextView hintText, MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.counterText = counterText;
        this.messageText = messageText;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.nameIcon = clearButton;
        this.bannerText = hintText;
        this.nameList = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
