/*
 * Read-only list view over an ImmutableEntrySet that builds each map entry on demand from the
 * set's flat key/value array.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableListBase {
    public final ImmutableEntrySet source;

    public ImmutableEntryList(ImmutableEntrySet source) {
        this.source = source;
    }

    @Override
    public final Object get(int i) {
        ImmutableEntrySet source = this.source;
        MediaCodecUtil.checkElementIndex(i, source.size);
        Object[] entries = source.entries;
        // Pairs are interleaved, so index i reads its key at 2i and its value at 2i+1. For
        // example, i=1 reads entries[2] and entries[3]. A null slot throws NullPointerException.
        int i2 = i + i;
        Object key = entries[i2];
        Objects.requireNonNull(key);
        Object value = entries[i2 + 1];
        Objects.requireNonNull(value);
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }

    @Override
    public final int size() {
        return this.source.size;
    }
}
