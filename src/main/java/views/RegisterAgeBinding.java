/*
 * Inflates the video screen and looks up the app bar, player view and toolbar one after another,
 * where each lookup runs only if the previous one found its view. The variable id always holds the
 * id of the lookup in progress. When any lookup returns null, control falls through to a single
 * throw that names that view.
 */
package views;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.jalriren.chat.dating.massenger.R;

/** View binding of layout/activity_video (VideoActivity): the player under an app bar. */
public final class RegisterAgeBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final PlayerView playerView;
    public final MaterialToolbar toolbar;

    public RegisterAgeBinding(ConstraintLayout root, AppBarLayout appBar, PlayerView playerView, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.playerView = playerView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent means the root's layout_* attributes are not applied until the
     * caller attaches the view.
     */
    public static RegisterAgeBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_video, null, false);
        // id is reassigned before each lookup, so at the throw it holds the id that came back
        // null. For example, if appBar is found but playerView is missing, id is left as
        // R.id.playerView.
        int id = R.id.appBar;
        AppBarLayout appBar = ViewBindings.findChildViewById(view, id);
        if (appBar != null) {
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(view, id);
            if (playerView != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    return new RegisterAgeBinding((ConstraintLayout) view, appBar, playerView, toolbar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
