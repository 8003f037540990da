package app.audio.player;

import androidx.media3.common.PlaybackParameters;

/**
 * A playback speed and the media and track positions from which it applies (media3 DefaultAudioSink's
 * position parameters).
 */
public final class PlaybackItem {
    public final PlaybackParameters source;
    public final long startTime;
    public final long endTime;
    /**
     * The only mutable field; it starts at 0.
     */
    public long position;

    public PlaybackItem(PlaybackParameters source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
