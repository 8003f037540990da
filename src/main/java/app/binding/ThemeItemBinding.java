/*
 * Inflates one theme tile and looks up its image, check mark and title in that order, stopping at
 * the first view that is missing. The constructor is private, so inflate is the only way to build
 * this binding, and every binding it returns has all three views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;
import com.jalriren.chat.dating.massenger.R;

/** A tile of the chat theme grid (layout item_theme): preview image, check mark, theme name. */
public final class ThemeItemBinding {
    public final ConstraintLayout root;
    public final SimpleDraweeView image;
    public final AppCompatImageView check;
    public final MaterialTextView title;

    private ThemeItemBinding(ConstraintLayout root, SimpleDraweeView image, AppCompatImageView check, MaterialTextView title) {
        this.root = root;
        this.image = image;
        this.check = check;
        this.title = title;
    }

    public static ThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        // id always holds the view being looked up, so after a failed lookup it names the missing
        // view.
        int id = R.id.image;
        SimpleDraweeView image = ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.check;
            AppCompatImageView check = ViewBindings.findChildViewById(view, id);
            if (check != null) {
                id = R.id.title;
                MaterialTextView title = ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    // The cast requires the layout's top view to be a ConstraintLayout; otherwise
                    // a ClassCastException is thrown.
                    return new ThemeItemBinding((ConstraintLayout) view, image, check, title);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if image is found but check is
        // not, the message carries the resource name of R.id.check.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
