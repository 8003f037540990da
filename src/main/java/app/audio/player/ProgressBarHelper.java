package app.audio.player;

import android.widget.ProgressBar;

/** Progress bars moved with animation, through ProgressBar.setProgress(int, boolean) (API 24; callers check). */
public final class ProgressBarHelper {
    private ProgressBarHelper() {
    }

    /** Animates the bar to progress (an upload's or a recording's share). */
    public static void setProgress(ProgressBar bar, int progress) {
        bar.setProgress(progress, true);
    }

    /** The same animated move, as the camera's recording ticker names it. */
    public static void applyProgress(ProgressBar bar, int progress) {
        setProgress(bar, progress);
    }

    /** HTML as styled text (API 24's Html.fromHtml with the legacy mode; callers check the level). */
    public static android.text.Spanned fromHtml(String html) {
        return android.text.Html.fromHtml(html, 0);
    }

    /** Animates the bar back to 0. */
    public static void resetProgress(ProgressBar bar) {
        setProgress(bar, 0);
    }
}
