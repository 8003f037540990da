/*
 * Stateless ExtrasProvider whose one shared instance returns Kotlin's empty, read-only map.
 */
package app.avatar2;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyExtrasProvider implements ExtrasProvider {
    public static final EmptyExtrasProvider INSTANCE = new EmptyExtrasProvider();

    public final Map getExtras() {
        return MapsKt.emptyMap();
    }
}
