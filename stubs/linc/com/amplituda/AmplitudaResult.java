// Stand-in for linc.com.amplituda.AmplitudaResult (Amplituda, not served by the registry).
package linc.com.amplituda;

import java.util.ArrayList;
import java.util.List;

public final class AmplitudaResult<T> {
    public enum DurationUnit { SECONDS, MILLIS }

    private final T input;
    /** The duration in milliseconds, then the amplitudes. */
    private final long[] data;

    AmplitudaResult(T input, long[] data) {
        this.input = input;
        this.data = data;
    }

    public T getInputAudio() {
        return input;
    }

    public long getAudioDuration(DurationUnit unit) {
        return unit == DurationUnit.SECONDS ? data[0] / 1000 : data[0];
    }

    public List<Integer> amplitudesAsList() {
        List<Integer> list = new ArrayList<>(data.length - 1);
        for (int i = 1; i < data.length; i++) {
            list.add((int) data[i]);
        }
        return list;
    }
}
