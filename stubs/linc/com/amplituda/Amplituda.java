// Stand-in for linc.com.amplituda.Amplituda (Amplituda, not served by the registry): reads an audio file's
// amplitudes with the platform's MediaExtractor and MediaCodec instead of the library's FFmpeg.
package linc.com.amplituda;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import linc.com.amplituda.exceptions.AmplitudaException;

public final class Amplituda {
    /** Amplitudes per second of audio, as the library gives by default. */
    private static final int SAMPLES_PER_SECOND = 50;
    private final Context context;

    public Amplituda(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Decodes the audio at path (a file path or a URI string). */
    public AmplitudaProcessingOutput<String> processAudio(String path) {
        try {
            return new AmplitudaProcessingOutput<>(new AmplitudaResult<>(path, decode(path)), null);
        } catch (Exception e) {
            return new AmplitudaProcessingOutput<>(null, new AmplitudaException("Could not process " + path, e));
        }
    }

    private long[] decode(String path) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            extractor.setDataSource(path);
        } else {
            extractor.setDataSource(context, uri, null);
        }
        int track = -1;
        MediaFormat format = null;
        for (int i = 0; i < extractor.getTrackCount() && track < 0; i++) {
            format = extractor.getTrackFormat(i);
            if (format.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                track = i;
            }
        }
        if (track < 0) {
            throw new IllegalArgumentException("no audio track");
        }
        extractor.selectTrack(track);
        long durationUs = format.getLong(MediaFormat.KEY_DURATION);
        int chunk = Math.max(1, format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) / SAMPLES_PER_SECOND);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        List<Integer> amplitudes = new ArrayList<>();
        long sum = 0;
        int count = 0;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        try {
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(10_000);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, 10_000);
                if (out >= 0) {
                    ByteBuffer pcm = codec.getOutputBuffer(out).order(ByteOrder.LITTLE_ENDIAN);
                    pcm.position(info.offset).limit(info.offset + info.size);
                    while (pcm.remaining() >= 2) {
                        sum += Math.abs(pcm.getShort());
                        if (++count == chunk) {
                            amplitudes.add((int) (sum / count));
                            sum = 0;
                            count = 0;
                        }
                    }
                    codec.releaseOutputBuffer(out, false);
                    outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
        if (count > 0) {
            amplitudes.add((int) (sum / count));
        }
        long[] result = new long[amplitudes.size() + 1];
        result[0] = durationUs / 1000;
        for (int i = 0; i < amplitudes.size(); i++) {
            result[i + 1] = amplitudes.get(i);
        }
        return result;
    }
}
