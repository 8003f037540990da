/*
 * Cache key built from one non-null string. That string serves as the URI string, and equality,
 * hash and toString all come from it. containsUri checks whether the URI's text appears anywhere
 * inside it.
 */
package app.avatar3;

import android.net.Uri;

import com.facebook.cache.common.CacheKey;

import java.util.Objects;

public final class KeyedValue implements CacheKey {
    public final String value;

    public KeyedValue(String value) {
        super();
        // A null value fails here, so the other methods can use value without null checks.
        this.value = Objects.requireNonNull(value);
    }

    public final boolean isResourceIdForDebugging() {
        return false;
    }

    public final String getUriString() {
        return this.value;
    }

    public final boolean containsUri(Uri uri) {
        // This is a substring test, not equality: a key "a/b?x=1" contains the URI "a/b".
        return this.value.contains(uri.toString());
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof KeyedValue) {
            return this.value.equals(((KeyedValue) obj).value);
        }
        return false;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    public final String toString() {
        return this.value;
    }
}
