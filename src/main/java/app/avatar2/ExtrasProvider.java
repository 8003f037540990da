/*
 * Source of an extras map; ImageLoaderProvider defaults to an empty one.
 */
package app.avatar2;

import java.util.Map;

public interface ExtrasProvider {
    Map getExtras();
}
