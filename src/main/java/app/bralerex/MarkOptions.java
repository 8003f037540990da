/*
 * Fieldless value type: equals returns true for any two MarkOptions, hashCode is a constant that
 * stays consistent with that, and toString returns one fixed description string.
 */
package app.bralerex;

public final class MarkOptions {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkOptions)) {
            return false;
        }
        ((MarkOptions) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 1174710628;
    }

    @Override
    public final String toString() {
        return "Options(top=true, middle=true, bottom=true, maxHeight=15, randomization=100)";
    }
}
