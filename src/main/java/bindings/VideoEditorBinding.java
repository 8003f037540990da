package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/activity_video_editor (VideoEditorActivity looks its views up and builds
 * it): the player, the app bar with its toolbar, and the bottom controls with the file-size note
 * and the send button.
 */
public final class VideoEditorBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final MaterialTextView fileSizeText;
    public final ConstraintLayout controlsLayout;
    /** The bottom controls again, under the name VideoEditorActivity reads. */
    public final ConstraintLayout container;
    public final PlayerView playerView;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;

    public VideoEditorBinding(ConstraintLayout root, AppBarLayout appBar, MaterialTextView fileSizeText, ConstraintLayout controlsLayout, PlayerView playerView, FloatingActionButton fab, MaterialToolbar toolbar) {
        this.root = root;
        this.appBar = appBar;
        this.fileSizeText = fileSizeText;
        this.controlsLayout = controlsLayout;
        this.container = controlsLayout;
        this.playerView = playerView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    /** As VideoEditorActivity builds it; kind is the generated binding's selector and is not used. */
    public VideoEditorBinding(ConstraintLayout root, AppBarLayout appBar, MaterialTextView fileSizeText, ConstraintLayout container, PlayerView playerView, FloatingActionButton fab, MaterialToolbar toolbar, int kind) {
        this(root, appBar, fileSizeText, container, playerView, fab, toolbar);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
