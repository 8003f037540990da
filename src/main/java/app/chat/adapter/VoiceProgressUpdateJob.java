/*
 * Runs as a coroutine body, launched by WaveformSuccessListener once a voice message's waveform is
 * decoded, and binds that waveform and the message's playback state to an AudioController row. It
 * colors the row's text, play icon, loading indicator and waveform, loads the duration and
 * amplitudes into the SeekProgressBar, and shows a time label. It then points the row's
 * AudioMessagePlayer at this message and syncs its progress with the ExoPlayer. invokeSuspend has
 * no suspension point, so the whole bind happens in one pass.
 */
package app.chat.adapter;

import app.util.DurationFormat;

import app.chat.ui.AudioMessagePlayer;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import linc.com.amplituda.AmplitudaResult;

import app.ui.widget.SeekProgressBar;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class VoiceProgressUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * These captured values are copied into every new instance by create; source is passed on as
     * the audio uri.
     */
    public final AudioController viewHolder$inlined;
    public final Message boundMessage$inlined;
    public final AmplitudaResult audioResult$inlined;
    public final String source$inlined;

    public VoiceProgressUpdateJob(
            AudioController audioController,
            Message message,
            AmplitudaResult amplitudaResult,
            String objectRef,
            Continuation continuation) {
        super(2, continuation);
        this.viewHolder$inlined = audioController;
        this.boundMessage$inlined = message;
        this.audioResult$inlined = amplitudaResult;
        this.source$inlined = objectRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance bound to the given continuation and runs it at once; the result
        // is always Unit because the body never suspends.
        VoiceProgressUpdateJob job = (VoiceProgressUpdateJob) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VoiceProgressUpdateJob(
                this.viewHolder$inlined,
                this.boundMessage$inlined,
                this.audioResult$inlined,
                this.source$inlined,
                continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        AudioController viewHolder = this.viewHolder$inlined;
        CircularProgressIndicator circularProgressIndicator = viewHolder.loadingIndicator;
        ImageView imageView = viewHolder.playIcon;
        TextView textView = viewHolder.timeText;
        SeekProgressBar seekProgressBar = viewHolder.getWaveform();
        MessageAdapter messageAdapter2 = viewHolder.getMessageAdapter();
        Message message = this.boundMessage$inlined;
        int textColor = message.getTextColor();
        // -100 means the message has no color of its own. The adapter's tertiary color is then
        // used when getTransfer is 1, and its secondary color otherwise. Any other value is
        // applied as is to every part.
        if (textColor == -100) {
            if (message.getTransfer() == 1) {
                textView.setTextColor(MessageAdapter.getTertiaryWidth(messageAdapter2));
                imageView.setImageTintList(
                        ColorStateList.valueOf(MessageAdapter.getTertiaryWidth(messageAdapter2)));
                // The loading indicator can be null, so it is checked before each use.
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
        // The duration in milliseconds sets the bar's range, so the progress values below are also
        // in milliseconds.
        long audioDuration =
                amplitudaResult.getAudioDuration(AmplitudaResult.DurationUnit.MILLIS);
        seekProgressBar.setMaxProgress(audioDuration);
        List listAmplitudesAsList = amplitudaResult.amplitudesAsList();
        Intrinsics.checkNotNullExpressionValue(listAmplitudesAsList, "amplitudesAsList(...)");
        seekProgressBar.setSampleFrom(CollectionsKt.toIntArray(listAmplitudesAsList));
        long playPosition = message.getPlayPosition();
        // A saved position of 0 shows the full length instead of zero. With a 12,500 ms clip and
        // position 0, the label formats 12500; with position 3,000, it formats 3000.
        if (playPosition == 0) {
            playPosition = audioDuration;
        }
        textView.setText(DurationFormat.formatElapsed(playPosition));
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. The spinner is hidden and the play icon shown
        // when getTransfer is 2 or getDelivery is not 2. A message with delivery 2 and any other
        // transfer value keeps its current visibility.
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
        // Marks the row as bound to its waveform.
        viewHolder.loaded = true;
        AudioMessagePlayer audioMessagePlayer = viewHolder.audioPlayer;
        String str = this.source$inlined;
        ExoPlayer playerHolder = (ExoPlayer) audioMessagePlayer.player;
        SeekProgressBar seekProgressBar2 = audioMessagePlayer.progressBar;
        Intrinsics.checkNotNullParameter(str, "uri");
        // The uri and message are stored on the player before the checks below, which go through
        // that player.
        audioMessagePlayer.currentUid = str;
        audioMessagePlayer.message = message;
        ImageView imageView2 = audioMessagePlayer.playButton;
        // The icon follows the message's playing flag, and the bar starts at the saved position.
        imageView2.setImageResource(
                message.isPlaying() ? 2131231411 : 2131231416);
        seekProgressBar2.setProgress(message.getPlayPosition());
        // The live ExoPlayer position is used only when the player reports this as its current
        // message.
        if (Boolean.valueOf(audioMessagePlayer.isCurrentMessage()).booleanValue()) {
            float fCurrentPosition = playerHolder.getCurrentPosition();
            // A position within 250 ms of the end counts as finished. With a 10,000 ms clip, a
            // position of 9,800 passes 9,750, so the bar resets to 0, the message stops playing,
            // the icon switches and the progress job is cancelled.
            if (fCurrentPosition > seekProgressBar2.getMaxProgress() - 250) {
                seekProgressBar2.setProgress(0.0f);
                Message message2 = audioMessagePlayer.message;
                if (message2 != null) {
                    message2.setPlaying(false);
                }
                imageView2.setImageResource(2131231416);
                Job job = audioMessagePlayer.progressJob;
                if (job != null) {
                    job.cancel(null);
                }
            } else {
                seekProgressBar2.setProgress(fCurrentPosition);
            }
            // A playing player restarts progress updates; a paused one marks the message stopped
            // and shows the same icon as the finished case.
            if (playerHolder.isPlaying()) {
                audioMessagePlayer.startProgressUpdates();
            } else {
                Message message3 = audioMessagePlayer.message;
                if (message3 != null) {
                    message3.setPlaying(false);
                }
                imageView2.setImageResource(2131231416);
            }
        }
        // Adds the AudioMessagePlayer as a listener on the ExoPlayer for every row bound, whether
        // or not it is the current message.
        playerHolder.addListener(audioMessagePlayer);
        return Unit.INSTANCE;
    }
}
