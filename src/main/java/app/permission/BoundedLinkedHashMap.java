/*
 * Caps a map at two entries; every put beyond that evicts the earliest-inserted entry.
 */
package app.permission;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLinkedHashMap extends LinkedHashMap {
    public final int maxSize = 2;

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > this.maxSize;
    }
}
