package app.chat.adapter;

import app.util.DurationFormat;

import app.chat.ui.AudioMessagePlayer;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.linc.amplituda.AmplitudaResult;

import java.util.List;

/**
 * Coroutine body that applies a decoded waveform to a voice message row, then syncs the row with
 * the shared audio player.
 */
public final class VoiceProgressUpdateJob extends z9.h_2 implements G9.p_2 {
    public final AudioController viewHolder$inlined;
    public final Message boundMessage$inlined;
    public final AmplitudaResult audioResult$inlined;
    public final H9.s_2 source$inlined;

    public VoiceProgressUpdateJob(
            AudioController audioController,
            Message message,
            AmplitudaResult amplitudaResult,
            H9.s_2 objectRef,
            x9.d continuation) {
        super(2, continuation);
        this.viewHolder$inlined = audioController;
        this.boundMessage$inlined = message;
        this.audioResult$inlined = amplitudaResult;
        this.source$inlined = objectRef;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        // Each run starts from a fresh copy made by l, never from this instance.
        VoiceProgressUpdateJob job = (VoiceProgressUpdateJob) l((R9.w_2) obj, (x9.d) obj2);
        t9.m_2 unit = t9.m_2.a;
        job.o(unit);
        return unit;
    }

    @Override
    public final x9.d l(Object obj, x9.d continuation) {
        return new VoiceProgressUpdateJob(
                this.viewHolder$inlined,
                this.boundMessage$inlined,
                this.audioResult$inlined,
                this.source$inlined,
                continuation);
    }

    @Override
    public final Object o(Object obj) {
        y9.a_2 coroutineSingletons = y9.a_2.COROUTINE_SUSPENDED;
        W4.F6_2.b(obj);
        AudioController viewHolder = this.viewHolder$inlined;
        CircularProgressIndicator circularProgressIndicator = viewHolder.loadingIndicator;
        ImageView imageView = viewHolder.playIcon;
        TextView textView = viewHolder.timeText;
        Q7.d seekProgressBar = viewHolder.progressBar;
        MessageAdapter messageAdapter2 = viewHolder.adapter;
        Message message = this.boundMessage$inlined;
        int textColor = message.getTextColor();
        // -100 means the message has no text color of its own. Transfer 1 then takes the adapter's
        // tertiary color and any other value the secondary one, for text, icon, indicator and wave
        // alike.
        if (textColor == -100) {
            if (message.getTransfer() == 1) {
                textView.setTextColor(MessageAdapter.getTertiaryWidth(messageAdapter2));
                imageView.setImageTintList(
                        ColorStateList.valueOf(MessageAdapter.getTertiaryWidth(messageAdapter2)));
                // The loading indicator may be absent from the row's layout.
                if (circularProgressIndicator != null) {
                    circularProgressIndicator.setIndicatorColor(
                            MessageAdapter.getTertiaryWidth(messageAdapter2));
                }
                seekProgressBar.setMarkerColor(MessageAdapter.getTertiaryWidth(messageAdapter2));
                seekProgressBar.setMarkerTextColor(
                        MessageAdapter.getTertiaryWidth(messageAdapter2));
                seekProgressBar.setWaveBackgroundColor(
                        MessageAdapter.getTertiaryWidth(messageAdapter2));
            } else {
                textView.setTextColor(MessageAdapter.getSecondaryWidth(messageAdapter2));
                imageView.setImageTintList(
                        ColorStateList.valueOf(MessageAdapter.getSecondaryWidth(messageAdapter2)));
                if (circularProgressIndicator != null) {
                    circularProgressIndicator.setIndicatorColor(
                            MessageAdapter.getSecondaryWidth(messageAdapter2));
                }
                seekProgressBar.setMarkerColor(MessageAdapter.getSecondaryWidth(messageAdapter2));
                seekProgressBar.setMarkerTextColor(
                        MessageAdapter.getSecondaryWidth(messageAdapter2));
                seekProgressBar.setWaveBackgroundColor(
                        MessageAdapter.getSecondaryWidth(messageAdapter2));
            }
        } else {
            textView.setTextColor(textColor);
            imageView.setImageTintList(ColorStateList.valueOf(textColor));
            if (circularProgressIndicator != null) {
                circularProgressIndicator.setIndicatorColor(textColor);
            }
            seekProgressBar.setMarkerColor(textColor);
            seekProgressBar.setMarkerTextColor(textColor);
            seekProgressBar.setWaveBackgroundColor(textColor);
        }
        AmplitudaResult amplitudaResult = this.audioResult$inlined;
        long audioDuration =
                amplitudaResult.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS);
        // Max progress is set in milliseconds, so play positions and the 250 margin below use the
        // same unit.
        seekProgressBar.setMaxProgress(audioDuration);
        List listAmplitudesAsList = amplitudaResult.amplitudesAsList();
        H9.k_2.f(listAmplitudesAsList, "amplitudesAsList(...)");
        seekProgressBar.setSampleFrom(u9.j_2.y(listAmplitudesAsList));
        long playPosition = message.getPlayPosition();
        // A position of 0 shows the full length instead of zero.
        if (playPosition == 0) {
            playPosition = audioDuration;
        }
        textView.setText(DurationFormat.formatElapsed(playPosition));
        // When transfer is 2 or delivery is not 2, the indicator is hidden as INVISIBLE (4),
        // keeping its space, and the play icon is shown. Otherwise both keep their current state.
        if (message.getTransfer() == 2) {
            if (circularProgressIndicator != null) {
                circularProgressIndicator.setVisibility(4);
            }
            imageView.setVisibility(0);
        } else if (message.getDelivery() != 2) {
            if (circularProgressIndicator != null) {
                circularProgressIndicator.setVisibility(4);
            }
            imageView.setVisibility(0);
        }
        viewHolder.loaded = true;
        AudioMessagePlayer audioMessagePlayer = viewHolder.audioPlayer;
        String str = (String) this.source$inlined.a;
        o0.K_2 playerHolder = audioMessagePlayer.player;
        Q7.d seekProgressBar2 = audioMessagePlayer.progressBar;
        H9.k_2.g(str, "uri");
        // From here the shared player points at this message and uri, replacing whatever row was
        // bound before.
        audioMessagePlayer.currentUid = str;
        audioMessagePlayer.currentMessage = message;
        ImageView imageView2 = audioMessagePlayer.playButton;
        imageView2.setImageResource(
                message.isPlaying() ? 2131231411 : 2131231416);
        seekProgressBar2.setProgress(message.getPlayPosition());
        // Only the message the player is currently on is synced with the live position.
        if (Boolean.valueOf(audioMessagePlayer.isCurrentMessagePlaying()).booleanValue()) {
            float fCurrentPosition = ((y0.A_2) playerHolder).R();
            // Within 250 of the end counts as finished: progress resets to 0, the message stops
            // and the play job is cancelled.
            if (fCurrentPosition > seekProgressBar2.getMaxProgress() - 250) {
                seekProgressBar2.setProgress(0.0f);
                Message message2 = audioMessagePlayer.currentMessage;
                if (message2 != null) {
                    message2.setPlaying(false);
                }
                imageView2.setImageResource(2131231416);
                R9.j0_2 job = audioMessagePlayer.playJob;
                if (job != null) {
                    job.d(null);
                }
            } else {
                seekProgressBar2.setProgress(fCurrentPosition);
            }
            // startProgressLoop runs only when this check passes. Otherwise the message is marked
            // stopped and the play icon reset.
            if (((D.y_2) playerHolder).x()) {
                audioMessagePlayer.startProgressLoop();
            } else {
                Message message3 = audioMessagePlayer.currentMessage;
                if (message3 != null) {
                    message3.setPlaying(false);
                }
                imageView2.setImageResource(2131231416);
            }
        }
        ((y0.A_2) playerHolder).I.a(audioMessagePlayer);
        return t9.m_2.a;
    }
}
