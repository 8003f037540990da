/*
 * Forwards an AudioTrack's stream events to the player state held in owner.value, ignoring events
 * from any track other than that state's current one. Data requests and tear-downs both fire the
 * stream callback when a listener is set and stream callbacks are enabled, while the end of
 * presentation only sets a flag.
 */
package app.audio.player;

import android.media.AudioTrack;

public final class AudioStreamCallback extends AudioTrack.StreamEventCallback {
    public final LazyValueFactory owner;

    public AudioStreamCallback(LazyValueFactory lazyValueFactory) {
        this.owner = lazyValueFactory;
    }

    @Override
    public final void onDataRequest(AudioTrack audioTrack, int i) {
        // Events from a track other than the state's current audioTrack are dropped.
        if (audioTrack.equals(((ChangeNameCoroutine) this.owner.value).audioTrack)) {
            ChangeNameCoroutine changeNameCoroutine = (ChangeNameCoroutine) this.owner.value;
            U2.i_2 flowStep = changeNameCoroutine.listener;
            // Both the listener and the enable flag must hold; either one off silences the
            // callback, as does a null streamCallback.
            if (flowStep != null && changeNameCoroutine.streamCallbacksEnabled) {
                y0.C_2 callback = ((SendErrorLambda) flowStep.a).streamCallback;
                if (callback != null) {
                    callback.a();
                }
            }
        }
    }

    @Override
    public final void onPresentationEnded(AudioTrack audioTrack) {
        if (audioTrack.equals(((ChangeNameCoroutine) this.owner.value).audioTrack)) {
            ((ChangeNameCoroutine) this.owner.value).presentationEnded = true;
        }
    }

    @Override
    public final void onTearDown(AudioTrack audioTrack) {
        if (audioTrack.equals(((ChangeNameCoroutine) this.owner.value).audioTrack)) {
            ChangeNameCoroutine changeNameCoroutine = (ChangeNameCoroutine) this.owner.value;
            U2.i_2 flowStep = changeNameCoroutine.listener;
            if (flowStep != null && changeNameCoroutine.streamCallbacksEnabled) {
                y0.C_2 callback = ((SendErrorLambda) flowStep.a).streamCallback;
                if (callback != null) {
                    callback.a();
                }
            }
        }
    }
}
