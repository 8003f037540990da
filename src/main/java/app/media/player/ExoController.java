package app.media.player;

import android.os.Looper;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

import app.media.base.ModelProvider;

/**
 * The voice rows' shared ExoPlayer as the play toggle (ActionClickListener) drives it: the thread
 * check and the play/pause switch that ExoPlayer's setPlayWhenReady makes of a user's request.
 */
public final class ExoController extends ForwardingPlayer implements ModelProvider {

    public ExoController(Player player) {
        super(player);
    }

    /** The player is used only on its application thread. */
    public final void checkThread() {
        if (Looper.myLooper() != getApplicationLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Reason 1 is Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST, the one setPlayWhenReady reports. */
    public final void updatePlayWhenReady(int reason, boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
