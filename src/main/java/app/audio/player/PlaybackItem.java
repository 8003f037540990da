package app.audio.player;

public final class PlaybackItem {
    public final o0.F_2 source;
    public final long startTime;
    public final long endTime;
    /**
     * The only mutable field; it starts at 0.
     */
    public long position;

    public PlaybackItem(o0.F_2 source, long startTime, long endTime) {
        this.source = source;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
