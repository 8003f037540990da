package app.work;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * Shows and hides a media screen's bars: the given views (its app bar) and the system bars. The
 * video screens follow their player's controls (onControlsShown/onControlsHidden); the photo
 * screens toggle on a tap through taskRunner.
 */
public final class FullscreenHelper {
    public final Activity activity;
    public final View[] views;
    public boolean controlsShown = true;
    /** Hides the bars when they are shown and shows them when they are hidden. */
    public final Runnable taskRunner;

    public FullscreenHelper(Activity activity, View[] views) {
        this.activity = activity;
        this.views = views;
        this.taskRunner = () -> {
            if (controlsShown) {
                onControlsHidden();
            } else {
                onControlsShown();
            }
        };
    }

    private WindowInsetsControllerCompat insetsController() {
        Window window = activity.getWindow();
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }

    public void onControlsShown() {
        controlsShown = true;
        insetsController().show(WindowInsetsCompat.Type.systemBars());
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void onControlsHidden() {
        controlsShown = false;
        WindowInsetsControllerCompat controller = insetsController();
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /** A player view's controller visibility: VISIBLE shows the bars, anything else hides them. */
    public void onVisibilityChange(int visibility) {
        if (visibility == View.VISIBLE) {
            onControlsShown();
        } else {
            onControlsHidden();
        }
    }
}
