/*
 * Options object that carries no settings, exposed as one shared INSTANCE for APIs whose options
 * are optional.
 */
package app.auth;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class EmptyOptions implements Api.ApiOptions.Optional {
    public static final EmptyOptions INSTANCE = new EmptyOptions();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof EmptyOptions)) {
            return false;
        }

        // Every comparison is null against null, so any two EmptyOptions instances are equal.
        return Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null)
                && Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is fixed, so every instance gets the same hash code, which matches equals
        // treating all instances as equal.
        return Arrays.hashCode(new Object[] {Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
