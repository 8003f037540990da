/*
 * Holds a context and the factories used to build a player; the media factory and both track
 * factories are fixed in the constructor, while listener, session and released start unset.
 */
package app.audio.player;

import android.content.Context;

import app.media.capture.EngineDelegate;

public final class PlayerBuilder {

    public final AudioTrackFactory defaultTrackFactory;
    public EngineDelegate listener;
    public final MediaFactory mediaFactory;
    public final AudioTrackFactory offloadTrackFactory;
    public boolean released;
    public final Context context;
    public LazyValueFactory session;

    public PlayerBuilder(Context context) {
        this.context = context;
        this.mediaFactory = MediaFactory.DEFAULT;
        this.defaultTrackFactory = AudioTrackFactory.DEFAULT;
        this.offloadTrackFactory = AudioTrackFactory.OFFLOAD;
    }
}
