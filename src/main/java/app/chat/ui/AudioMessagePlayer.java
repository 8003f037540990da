/*
 * Plays one chat audio message through an ExoPlayer and keeps its row's play button and progress
 * bar in step with the player. play tags the media item with the bound message's uid and starts
 * from the message's saved position. The player then reports back through onIsPlayingChanged,
 * which acts only when isCurrentMessage finds that tag matching the bound message. When playback
 * starts it marks the message as playing, shows the pause icon and starts a progress poll held in
 * progressJob; when playback stops it undoes all three. The row reacts only through the listener
 * callbacks, so this object has to be registered on the player, and message must be set before
 * play for the tag to match.
 */
package app.chat.ui;

import app.flow.ui.FlowStep;
import app.ui.widget.SeekProgressBar;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.exoplayer.ExoPlayer;

import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Message;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;


public final class AudioMessagePlayer implements Player.Listener {
    public final ExoPlayer player;
    public final SeekProgressBar progressBar;
    public final ImageView playButton;
    public final TextView textView;
    /**
     * The bound message: its uid tags the media item, its play position is the start point, and
     * its playing flag is flipped by onIsPlayingChanged.
     */
    public Message message;
    public String currentUid;
    /**
     * The running progress poll, if any; startProgressUpdates replaces it and a pause cancels it.
     */
    public Job progressJob;

    public AudioMessagePlayer(ExoPlayer exoPlayer, SeekProgressBar seekProgressBar, ImageView imageView, TextView textView) {
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        this.player = exoPlayer;
        this.progressBar = seekProgressBar;
        this.playButton = imageView;
        this.textView = textView;
        // Progress changes on the bar go to a FlowStep built around this holder.
        seekProgressBar.setOnProgressChanged(new FlowStep(this));
    }

    /** Whether the player's current media item belongs to this holder's message. */
    public final boolean isCurrentMessage() {
        String str;
        MediaItem mediaItem = this.player.getCurrentMediaItem();
        if (mediaItem != null) {
            str = mediaItem.mediaId;
        } else {
            str = null;
        }
        Message message = this.message;
        // Compares the media id with the message uid; when there is no media item and no message,
        // both are null and the result is true.
        return Intrinsics.areEqual(str, message != null ? message.getUid() : null);
    }

    /** isCurrentMessage under the name the play toggle (ActionClickListener) calls. */
    public final boolean isCurrentMessagePlaying() {
        return isCurrentMessage();
    }

    /** play under the name the play toggle (ActionClickListener) calls. */
    public final void loadAndPlay(String url) {
        play(url);
    }

    public final void play(String url) {
        // A null url is parsed as an empty string rather than failing.
        Uri uri = Uri.parse(url == null ? "" : url);
        Message message = this.message;
        String uid;
        if (message == null || (uid = message.getUid()) == null) {
            uid = "";
        }
        // Using the uid as the media id is what later lets isCurrentMessage tell this row's
        // playback from another row's.
        MediaItem mediaItem = new MediaItem.Builder().setMediaId(uid).setUri(uri).build();
        Player basePlayer = this.player;
        basePlayer.setMediaItem(mediaItem);
        // prepare comes before the seek and the play request, and the seek applies to the item
        // just set.
        basePlayer.prepare();
        Message message2 = this.message;
        long playPosition = message2 != null ? message2.getPlayPosition() : 0L;
        // A saved position within 250 of the bar's maximum restarts from the beginning: with a
        // maximum of 5000, a saved 4800 is above 4750 and seeks to 0, while 4700 resumes at 4700.
        if (playPosition > this.progressBar.getMaxProgress() - 250) {
            playPosition = 0;
        }
        basePlayer.seekTo(playPosition);
        // Playback begins once the prepared item is ready; the resulting isPlaying change is what
        // updates the row.
        basePlayer.setPlayWhenReady(true);
    }

    public final void startProgressUpdates() {
        // Cancels any running poll first, so one holder never has two polls running. If the bar's
        // context is not a lifecycle owner (the activity), no new poll starts.
        Job job = this.progressJob;
        if (job != null) {
            job.cancel(null);
        }
        Context context = this.progressBar.getContext();
        if (context instanceof LifecycleOwner) {
            // The poll runs in the activity's lifecycle scope, so it is cancelled with that
            // lifecycle as well as through progressJob.
            this.progressJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProgressPollCoroutineKt.pollProgress(this, continuation));
        }
    }

    /**
     * Every other listener callback in this class is empty; only onIsPlayingChanged changes any
     * state.
     */
    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onIsLoadingChanged(boolean value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata metadata) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        // Callbacks for media that belongs to another message leave this row untouched.
        boolean current = isCurrentMessage();
        ImageView imageView = this.playButton;
        if (current) {
            if (isPlaying) {
                Message message = this.message;
                if (message != null) {
                    message.setPlaying(true);
                }
                imageView.setImageResource(R.drawable.ic_pause);
                startProgressUpdates();
                return;
            }
            Message message2 = this.message;
            // The reset runs only if the message was marked playing, so a stop that followed no
            // start for this message leaves the icon and poll alone.
            if (message2 != null && message2.isPlaying()) {
                Message message3 = this.message;
                if (message3 != null) {
                    message3.setPlaying(false);
                }
                imageView.setImageResource(R.drawable.ic_play);
                Job job = this.progressJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
        }
    }

    @Override
    public final void onPlaybackStateChanged(int value) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean flag) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes value) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean flag, int value) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onPositionDiscontinuity(int value) {
    }

    @Override
    public final void onMetadata(Metadata value) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }
}
