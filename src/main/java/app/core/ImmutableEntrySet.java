/*
 * Entry-set view of an ImmutableMap backed by a flat key/value array. Iteration and array copying
 * both go through an ImmutableEntryList that is built lazily and cached in asList. Membership is
 * checked against the map itself rather than the array.
 */
package app.core;

import app.util.ImmutableMap;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableCollectionBase {
    public final transient Object[] entries;
    /**
     * This field is fixed at 1 and never reassigned, so size() and the list view cover only the
     * pair in entries[0] and entries[1].
     */
    public final transient int size = 1;
    public final transient ImmutableMap source;

    public ImmutableEntrySet(ImmutableMap source, Object[] entries) {
        this.source = source;
        this.entries = entries;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        ImmutableListBase immutableListBase = this.asList;
        // The list view is created on first use and stored in asList, so later copy and iterator
        // calls share it.
        if (immutableListBase == null) {
            immutableListBase = new ImmutableEntryList(this);
            this.asList = immutableListBase;
        }
        return immutableListBase.copyIntoArray(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        // Returns true only for a Map.Entry with a non-null value equal to source.get(key). Null
        // values and objects that are not entries give false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            obj = entry.getValue();
            if (obj != null && obj.equals(this.source.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase immutableListBase = this.asList;
        if (immutableListBase == null) {
            immutableListBase = new ImmutableEntryList(this);
            this.asList = immutableListBase;
        }
        return immutableListBase.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
