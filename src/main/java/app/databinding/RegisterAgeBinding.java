package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/**
 * View binding of layout/item_history: one remembered entry (a phone number, a name or a bio) with its
 * delete icon, as HistoryAdapter shows them under the login and change-name inputs.
 */
public final class RegisterAgeBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView textView;
    public final AppCompatImageView iconView;

    public RegisterAgeBinding(ConstraintLayout rootView, MaterialTextView textView, AppCompatImageView iconView) {
        this.rootView = rootView;
        this.textView = textView;
        this.iconView = iconView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterAgeBinding bind(View rootView) {
        int id = R.id.text;
        MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.icon;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                return new RegisterAgeBinding((ConstraintLayout) rootView, textView, iconView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
