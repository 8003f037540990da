/*
 * Listens to a media3 Player for a video screen and acts on a single event. When the playback
 * state becomes 3, it hides the PlayerView's controller once and sets the view's tag to TRUE. Kind
 * 0 works on VideoActivity's binding, and any other kind on VideoEditorActivity's. The tag serves
 * as a one-shot flag: the controller is hidden only when the tag is exactly Boolean.FALSE, so the
 * screen must set that tag beforehand, and later state-3 events skip the step. Every other
 * callback override reads kind and returns with no visible effect.
 */
package app.ui.handlers;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.ui.PlayerView;

import com.jalriren.chat.dating.massenger.view.VideoActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import bindings.VideoEditorBinding;
import views.RegisterAgeBinding;

import java.util.List;

public final class VideoPlayerListener implements Player.Listener {

    /**
     * Chooses which activity type onPlaybackStateChanged casts to: 0 means VideoActivity, any
     * other value VideoEditorActivity.
     */
    public final int kind;

    /**
     * Cast when a state change arrives; a mismatched kind and activity fail with
     * ClassCastException on the first state-3 event.
     */
    public final BaseActivity activity;

    public VideoPlayerListener(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void notifyCuesChanged(List items) {
    }

    private void notifyAudioAttributesChanged(AudioAttributes attributes) {
    }

    private void notifyMetadataChanged(List items) {
    }

    private void notifyTracksChanged(AudioAttributes attributes) {
    }

    private void notifyPlatacksChanged(PlaybackParameters params) {
    }

    private void notifyPlaybackParametersUpdated(PlaybackParameters params) {
    }

    private void notifyLoadingChanged(boolean enabled) {
    }

    private void notifySkipSilenceChanged(boolean enabled) {
    }

    private void notifyIsPlayingChanged(boolean enabled) {
    }

    private void notifyShuffleModeChanged(boolean enabled) {
    }

    private void notifyPlayWhenReadyChanged(MediaItem entry, int reason) {
    }

    private void notifyMediaItemTransition(MediaItem entry, int reason) {
    }

    private void notifyEventsUpdated(Player.Events events) {
    }

    private void notifyEventsChanged(Player.Events events) {
    }

    private void notifyTimelineChanged(Timeline timeline) {
    }

    private void notifyTimelineRefreshed(Timeline timeline) {
    }

    private void notifyPlaybackSuppressionChanged(int value, boolean flag) {
    }

    private void notifyPlayerStateChanged(int value, boolean flag) {
    }

    private void notifyVolumeChanged(DeviceInfo volume) {
    }

    private void notifyVolumeSet(DeviceInfo volume) {
    }

    private void notifyRepeatModeChanged(int value) {
    }

    private void notifyVideoSizeChanged(int value) {
    }

    private void notifySurfaceSizeChanged(MediaMetadata details) {
    }

    private void notifySurfaceSizeUpdated(MediaMetadata details) {
    }

    private void notifySeekProcessed(int value) {
    }

    private void notifyDeviceInfoChanged(MediaMetadata details) {
    }

    private void notifyDeviceInfoUpdated(MediaMetadata details) {
    }

    private void notifyDeviceVolumeChanged(int value, boolean flag) {
    }

    private void notifyDeviceMuteChanged(int value, boolean flag) {
    }

    private void notifyPositionDiscontinuityStarted(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private void notifyPositionDiscontinuityEnded(int reason, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
    }

    private void notifyRenderedFirstFrame() {
    }

    private void notifyCuesCleared() {
    }

    private void notifyAudioSessionChanged(int value) {
    }

    private void notifyRenderedFrame(int value) {
    }

    private void notifyRepeatModeUpdated(int value) {
    }

    private void notifyLoadingUpdated(boolean enabled) {
    }

    private void notifyPlayingUpdated(boolean enabled) {
    }

    private void notifySkipSilenceUpdated(boolean enabled) {
    }

    private void notifyPlaybackErrorDetails(PlaybackException error) {
    }

    private void notifyShuffleUpdated(boolean enabled) {
    }

    private void notifySeekStarted(int width, int height) {
    }

    private void notifySeekEnded(int width, int height) {
    }

    private void notifySeekCompleted(int value) {
    }

    private void notifySeekFailed(int value) {
    }

    private void notifyTrackSelected(Tracks tracks) {
    }

    private void notifyTrackDeselected(Tracks tracks) {
    }

    private void notifyPlaybackEnded(VideoSize snapshot) {
    }

    private void notifyPlaybackPaused(VideoSize snapshot) {
    }

    private void notifyPlaybackExceptionChanged(PlaybackException error) {
    }

    private void notifyPlayerErrorCleared(Player.Commands item) {
    }

    private void notifyPlayerErrorChanged(Player.Commands item) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        int i = kind;
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        int i = kind;
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        int i = kind;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        int i = kind;
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
        int i = kind;
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        int i = kind;
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands item) {
        int i = kind;
    }

    @Override
    public void onRepeatModeChanged(int mode) {
        int i = kind;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Playback errors produce no UI change from this listener; this override only reads kind.
        int i = kind;
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
        int i = kind;
    }

    @Override
    public void onMediaItemTransition(MediaItem entry, int reason) {
        int i = kind;
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata details) {
        int i = kind;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        int i = kind;
    }

    @Override
    public void onRenderedFirstFrame() {
        int i = kind;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        int i = kind;
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean enabled) {
        int i = kind;
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        int i = kind;
    }

    @Override
    public void onCues(List cues) {
        int i = kind;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean flag, int reason) {
        int i = kind;
    }

    @Override
    public void onVideoSizeChanged(VideoSize snapshot) {
        int i = kind;
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        int i = kind;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        int i = kind;
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        int i = kind;
    }

    @Override
    public void onPositionDiscontinuity(int mediaItemIndex) {
        int i = kind;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // This is the only callback whose behaviour depends on kind.
        switch (kind) {
            case 0 -> {
                VideoActivity activity = (VideoActivity) this.activity;
                // Any other state value leaves both the controller and the tag untouched.
                if (state == 3){
                    RegisterAgeBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // areEqual tolerates null: a null tag or a TRUE tag both fail the test, so the
                    // controller is hidden only if FALSE was stored earlier.
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)){
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView controls = (PlayerView) binding.playerView;
                        // Hiding the controller happens before the tag changes, so an exception
                        // here leaves the tag FALSE and the step can run again.
                        if (controls != null) {
                            controls.hideController();
                        }
                        // The binding is read again and the tag set to TRUE, so any later state-3
                        // event skips this block and the controller can be shown again by the
                        // user.
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlayerView) binding.playerView).setTag(Boolean.TRUE);
                    }
                }
            }
            default -> {
                VideoEditorActivity activity = (VideoEditorActivity) this.activity;
                // Same one-shot rule as kind 0, applied to VideoEditorActivity's binding of type
                // VideoEditorBinding.
                if (state == 3) {
                    VideoEditorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only a tag equal to Boolean.FALSE lets the controller be hidden; null or
                    // TRUE skip the block.
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        PlayerView controls = (PlayerView) binding.playerView;
                        if (controls != null) {
                            controls.hideController();
                        }
                        // Setting TRUE marks the one-time hide as done for this player view.
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlayerView) binding.playerView).setTag(Boolean.TRUE);
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo volume) {
        int i = kind;
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        int i = kind;
    }
}
