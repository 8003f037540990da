package app.avatar3;

import java.util.Objects;

/**
 * Value is never null, so equals, hashCode and toString cannot throw. Equality depends on the
 * string alone.
 */
public final class KeyedValue implements a_2 {
    public final String value;

    public KeyedValue(String value) {
        super();
        this.value = Objects.requireNonNull(value);
    }

    /**
     * Always false for this type.
     */
    public final boolean a() {
        return false;
    }

    public final String b() {
        return this.value;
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
