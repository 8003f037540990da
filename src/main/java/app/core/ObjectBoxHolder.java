/*
 * Exposes a single static ObjectBox store; the field stays null until something assigns it.
 */
package app.core;

import io.objectbox.BoxStore;

public abstract class ObjectBoxHolder {
    public static BoxStore store;
}
