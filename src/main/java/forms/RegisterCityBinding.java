package forms;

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
 * View binding of layout/activity_register_city (RegisterCityActivity looks its views up and builds it).
 */
public final class RegisterCityBinding {
    public final ConstraintLayout rootView;
    /** back */
    public final AppCompatImageView backButton;
    /** city */
    public final AppCompatEditText cityInput;
    /** cityHint: the status line under the input */
    public final MaterialTextView messageText;
    /** clearCity */
    public final AppCompatImageView clearButton;
    /** description */
    public final MaterialTextView titleText;
    /** the matching cities */
    public final RecyclerView recyclerView;
    /** submit */
    public final FloatingActionButton nextButton;
    /** title */
    public final MaterialTextView subtitleText;

    // The same views under the names the screen's first-commit code gives them.
    public final AppCompatImageView statusIcon;
    public final RecyclerView cityList;

    public RegisterCityBinding(ConstraintLayout rootView, AppCompatImageView backButton, AppCompatEditText cityInput, MaterialTextView messageText, AppCompatImageView clearButton, MaterialTextView titleText, RecyclerView recyclerView, FloatingActionButton nextButton, MaterialTextView subtitleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.cityInput = cityInput;
        this.messageText = messageText;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.subtitleText = subtitleText;
        this.statusIcon = clearButton;
        this.cityList = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
