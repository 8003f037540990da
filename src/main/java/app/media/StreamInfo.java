/*
 * Immutable holder of stream parameters and an H_2 listener, storing each argument unchanged.
 */
package app.media;

import T5.H_2;

public final class StreamInfo {
    public final int index;
    public final int[] offsets;
    public final int flags;
    public final int rate;
    public final int count;
    public final int limit;
    public final int level;
    public final H_2 listener;

    /**
     * The argument order differs from the field order, with flags passed before offsets.
     */
    public StreamInfo(int index, int flags, int[] offsets, int rate, int count, int limit, int level, H_2 listener) {
        this.index = index;
        // The array is stored by reference, so later changes by the caller are visible here.
        this.offsets = offsets;
        this.flags = flags;
        this.rate = rate;
        this.count = count;
        this.limit = limit;
        this.level = level;
        this.listener = listener;
    }
}
