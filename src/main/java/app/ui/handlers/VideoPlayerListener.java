package app.ui.handlers;

import androidx.media3.ui.PlayerView;

import app.ui.ControlsVisibilityHelper;
import audio.AudioSettings;
import com.jalriren.chat.dating.massenger.view.VideoActivity;
import com.jalriren.chat.dating.massenger.view.VideoEditorActivity;
import player.EventSet;
import player.MediaDetails;
import player.MediaEntry;
import player.PlaybackError;
import player.PlaybackParams;
import player.PlaybackPosition;
import player.PlaybackSnapshot;
import player.PlaybackTimeline;
import player.PlayerListener;
import player.StoreItem;
import player.TrackInfo;
import player.VolumeInfo;
import runtime.Intrinsics;
import screens.VideoEditorBinding;
import views.RegisterAgeBinding;

import java.util.List;

/**
 * Player listener for two video screens. Kind 0 casts activity to VideoActivity and any other kind
 * casts it to VideoEditorActivity. Only onPlaybackStateChanged has an effect. Every other override
 * reads kind and returns, and the private notify methods have empty bodies.
 */
public final class VideoPlayerListener implements PlayerListener {

    /**
     * Selects the screen. It is fixed at construction, so one instance serves one activity type.
     */
    public final int kind;

    public final BaseContactActivity activity;

    public VideoPlayerListener(BaseContactActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private void notifyCuesChanged(List items) {
    }

    private void notifyAudioAttributesChanged(AudioSettings attributes) {
    }

    private void notifyMetadataChanged(List items) {
    }

    private void notifyTracksChanged(AudioSettings attributes) {
    }

    private void notifyPlatacksChanged(PlaybackParams params) {
    }

    private void notifyPlaybackParametersUpdated(PlaybackParams params) {
    }

    private void notifyLoadingChanged(boolean enabled) {
    }

    private void notifySkipSilenceChanged(boolean enabled) {
    }

    private void notifyIsPlayingChanged(boolean enabled) {
    }

    private void notifyShuffleModeChanged(boolean enabled) {
    }

    private void notifyPlayWhenReadyChanged(MediaEntry entry, int reason) {
    }

    private void notifyMediaItemTransition(MediaEntry entry, int reason) {
    }

    private void notifyEventsUpdated(EventSet events) {
    }

    private void notifyEventsChanged(EventSet events) {
    }

    private void notifyTimelineChanged(PlaybackTimeline timeline) {
    }

    private void notifyTimelineRefreshed(PlaybackTimeline timeline) {
    }

    private void notifyPlaybackSuppressionChanged(int value, boolean flag) {
    }

    private void notifyPlayerStateChanged(int value, boolean flag) {
    }

    private void notifyVolumeChanged(VolumeInfo volume) {
    }

    private void notifyVolumeSet(VolumeInfo volume) {
    }

    private void notifyRepeatModeChanged(int value) {
    }

    private void notifyVideoSizeChanged(int value) {
    }

    private void notifySurfaceSizeChanged(MediaDetails details) {
    }

    private void notifySurfaceSizeUpdated(MediaDetails details) {
    }

    private void notifySeekProcessed(int value) {
    }

    private void notifyDeviceInfoChanged(MediaDetails details) {
    }

    private void notifyDeviceInfoUpdated(MediaDetails details) {
    }

    private void notifyDeviceVolumeChanged(int value, boolean flag) {
    }

    private void notifyDeviceMuteChanged(int value, boolean flag) {
    }

    private void notifyPositionDiscontinuityStarted(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
    }

    private void notifyPositionDiscontinuityEnded(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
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

    private void notifyPlaybackErrorDetails(PlaybackError error) {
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

    private void notifyTrackSelected(TrackInfo tracks) {
    }

    private void notifyTrackDeselected(TrackInfo tracks) {
    }

    private void notifyPlaybackEnded(PlaybackSnapshot snapshot) {
    }

    private void notifyPlaybackPaused(PlaybackSnapshot snapshot) {
    }

    private void notifyPlaybackExceptionChanged(PlaybackError error) {
    }

    private void notifyPlayerErrorCleared(StoreItem item) {
    }

    private void notifyPlayerErrorChanged(StoreItem item) {
    }

    /**
     * Reading kind has no side effect, so position jumps change nothing on screen. The overrides
     * below follow the same pattern.
     */
    @Override
    public void onPositionDiscontinuity(int reason, PlaybackPosition oldPosition, PlaybackPosition newPosition) {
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
    public void onEvents(EventSet events) {
        int i = kind;
    }

    @Override
    public void onSkipSilenceChanged(boolean enabled) {
        int i = kind;
    }

    @Override
    public void onVolumeLevelChanged(int volume) {
        int i = kind;
    }

    @Override
    public void onStoreItemChanged(StoreItem item) {
        int i = kind;
    }

    @Override
    public void onRepeatModeChanged(int mode) {
        int i = kind;
    }

    @Override
    public void onPlayerError(PlaybackError error) {
        int i = kind;
    }

    @Override
    public void onPlaybackSuppressionChanged(int reason) {
        int i = kind;
    }

    @Override
    public void onMediaItemTransition(MediaEntry entry, int reason) {
        int i = kind;
    }

    @Override
    public void onPlaylistDetailsChanged(MediaDetails details) {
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
    public void onPlaybackParamsChanged(PlaybackParams playbackParameters) {
        int i = kind;
    }

    @Override
    public void onShuffleModeChanged(boolean enabled) {
        int i = kind;
    }

    @Override
    public void onTracksChanged(TrackInfo tracks) {
        int i = kind;
    }

    @Override
    public void onCues(List cues) {
        int i = kind;
    }

    @Override
    public void onPlayWhenReadyChanged(int reason, boolean flag) {
        int i = kind;
    }

    @Override
    public void onPlaybackSnapshotChanged(PlaybackSnapshot snapshot) {
        int i = kind;
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        int i = kind;
    }

    @Override
    public void onTimelineChanged(PlaybackTimeline timeline) {
        int i = kind;
    }

    @Override
    public void onAudioAttributesChanged(AudioSettings audioAttributes) {
        int i = kind;
    }

    @Override
    public void onMediaIndexChanged(int mediaItemIndex) {
        int i = kind;
    }

    /**
     * Acts only for state 3, and only while the player view's tag is Boolean.FALSE. The tag is
     * then set to TRUE, so the controls update once per view until something resets the tag to
     * FALSE.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        switch (kind) {
            case 0 -> {
                VideoActivity activity = (VideoActivity) this.activity;
                if (state == 3){
                    // Each binding read is checked. A null binding ends the callback with an
                    // exception instead of touching the view.
                    RegisterAgeBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // areEqual tolerates a null tag, which compares unequal to FALSE, so a view
                    // whose tag was never set is skipped.
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)){
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ControlsVisibilityHelper controls = ((PlayerView) binding.playerView).controller;
                        // A missing controller still lets the tag flip to TRUE, so the update is
                        // not retried on a later state 3.
                        if (controls != null) {
                            controls.updateVisibility();
                        }
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((PlayerView) binding.playerView).setTag(Boolean.TRUE);
                    }
                }
            }
            // Same one-shot rule as kind 0, reading the editor screen's binding.
            default -> {
                VideoEditorActivity activity = (VideoEditorActivity) this.activity;
                if (state == 3) {
                    VideoEditorBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (Intrinsics.areEqual(((PlayerView) binding.playerView).getTag(), Boolean.FALSE)) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ControlsVisibilityHelper controls = ((PlayerView) binding.playerView).controller;
                        if (controls != null) {
                            controls.updateVisibility();
                        }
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
    public void onVolumeChanged(VolumeInfo volume) {
        int i = kind;
    }

    @Override
    public void onMediaDetailsChanged(MediaDetails mediaMetadata) {
        int i = kind;
    }
}
