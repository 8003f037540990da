/*
 * Builds an AudioTrack from a configuration object, choosing the construction path by SDK level:
 * the builder from 23, with offload added from 29 and a context from 34, or the plain constructor
 * below 23.
 */
package app.audio.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

public final class AudioTrackFactory {
    /**
     * DEFAULT and OFFLOAD are separate instances, and nothing in this class makes them behave
     * differently.
     */
    public static final AudioTrackFactory DEFAULT = new AudioTrackFactory();
    public static final AudioTrackFactory OFFLOAD = new AudioTrackFactory();

    public static AudioAttributes buildAttributes(o0.c_2 audioAttributes, boolean hwAvSync) {
        // With hardware A/V sync, a fixed attribute set replaces the caller's attributes.
        if (hwAvSync) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) audioAttributes.a().a;
    }

    public AudioTrack createTrack(MessageDeleteResult messageDeleteResult, o0.c_2 audioAttributes, int sessionId, Context context) {
        boolean hwAvSync = messageDeleteResult.hwAvSync;
        int encoding = messageDeleteResult.encoding;
        int channelMask = messageDeleteResult.channelMask;
        int sampleRate = messageDeleteResult.sampleRate;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 23) {
            AudioFormat audioFormat = r0.z_2.o(sampleRate, channelMask, encoding);
            AudioTrack.Builder builder = TrackBuilderCompat.configure(TrackBuilderCompat.newBuilder().setAudioAttributes(buildAttributes(audioAttributes, hwAvSync)).setAudioFormat(audioFormat));
            builder.setBufferSizeInBytes(messageDeleteResult.bufferSize);
            builder.setSessionId(sessionId);
            if (sdkInt >= 29) {
                SocketListener.setOffloaded(builder, messageDeleteResult.offload);
            }
            // A null context skips this step even on 34 and above.
            if (sdkInt >= 34 && context != null) {
                ItemSelectListener.setContext(builder, context);
            }
            return builder.build();
        }
        // Below 23 the same attributes, format, buffer size and session go to the constructor, but
        // offload and context are not applied.
        return new AudioTrack(buildAttributes(audioAttributes, hwAvSync), r0.z_2.o(sampleRate, channelMask, encoding), messageDeleteResult.bufferSize, 1, sessionId);
    }
}
