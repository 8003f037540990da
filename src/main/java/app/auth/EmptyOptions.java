package app.auth;

import B4.C_2;

import java.util.Arrays;

/**
 * Equality checks only the type and calls over constant nulls, so any two instances compare alike.
 * The constant hashCode stays consistent with that.
 */
public final class EmptyOptions implements z4.b_2 {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EmptyOptions)) {
            return false;
        }

        return C_2.k(null, null)
                && C_2.k(null, null)
                && C_2.k(null, null)
                && C_2.k(null, null)
                && C_2.k(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
