package app.flow.ui;

import app.chat.ui.AudioMessagePlayer;
import app.like.OnLikeListener;
import app.ui.widget.SeekProgressBar;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import kotlin.jvm.functions.Function1;

/**
 * The own profile's like listener (ProfileOwnerActivity): a tap on the heart hands the new state to
 * the handler (ProfileResourceHandler kind 0), true when liked. Built with an AudioMessagePlayer it
 * is that voice row's seek listener instead.
 */
public final class FlowStep implements OnLikeListener, SeekProgressBar.OnProgressChanged {
    public final Function1 handler;
    public final AudioMessagePlayer audioPlayer;

    public FlowStep(Function1 handler) {
        this.handler = handler;
        this.audioPlayer = null;
    }

    public FlowStep(AudioMessagePlayer audioPlayer) {
        this.handler = null;
        this.audioPlayer = audioPlayer;
    }

    /**
     * A drag on the waveform keeps the new position on the message; when the shared player is on
     * this message it seeks there too.
     */
    @Override
    public void onProgressChanged(SeekProgressBar bar, float progress, boolean fromUser) {
        Message message = audioPlayer.message;
        if (!fromUser || message == null) {
            return;
        }
        message.setPlayPosition((long) progress);
        if (audioPlayer.isCurrentMessage()) {
            audioPlayer.player.seekTo((long) progress);
        }
    }

    @Override
    public void onLiked() {
        handler.invoke(Boolean.TRUE);
    }

    @Override
    public void onUnliked() {
        handler.invoke(Boolean.FALSE);
    }
}
