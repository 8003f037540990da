package app.media.base;

import androidx.media3.common.Player;

/**
 * The voice rows' shared player as the play toggle (ActionClickListener) asks whether anything is
 * playing: a media3 Player.
 */
public interface ModelProvider extends Player {
}
