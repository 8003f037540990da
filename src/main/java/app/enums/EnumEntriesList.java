/*
 * Exposes an enum's constant array as a read-only list that also serves as Kotlin's EnumEntries.
 * Size and get read the array directly. Contains, indexOf and lastIndexOf run in constant time:
 * each looks at the slot matching the element's ordinal instead of scanning, which assumes the
 * array holds the constants in ordinal order.
 */
package app.enums;

import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;

import java.io.Serializable;

import kotlin.collections.AbstractList;

public final class EnumEntriesList extends AbstractList implements EnumEntries, Serializable {
    /**
     * Kept as passed, not copied; slot i is expected to hold the constant whose ordinal is i.
     */
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        super();
        Intrinsics.checkNotNullParameter(enumArr, "entries");
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Null and non-enum arguments fail this check and give false.
        if (obj instanceof Enum) {
            Enum element = (Enum) obj;
            Intrinsics.checkNotNullParameter(element, "element");
            int ordinal = element.ordinal();
            Enum[] enumArr = this.entries;
            Intrinsics.checkNotNullParameter(enumArr, "<this>");
            // The comparison is by identity. A constant of a different enum type whose ordinal is
            // in range finds another object at that slot, so it counts as absent. An out-of-range
            // ordinal yields null, which never matches.
            if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == element) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object get(int i4) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i4 >= 0 && i4 < length) {
            return enumArr[i4];
        }
        // For example, with 3 entries, get(3) throws with the message "index: 3, size: 3".
        throw new IndexOutOfBoundsException("index: " + i4 + ", size: " + length);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // For example, if the third constant is passed, ordinal 2 is in range and the slot holds
        // that same object, so 2 is returned.
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        int ordinal = element.ordinal();
        Enum[] enumArr = this.entries;
        Intrinsics.checkNotNullParameter(enumArr, "<this>");
        // Each constant sits in exactly one slot, so the last index equals the first and this
        // repeats indexOf.
        if ((ordinal < 0 || ordinal >= enumArr.length ? null : enumArr[ordinal]) == element) {
            return ordinal;
        }
        return -1;
    }
}
