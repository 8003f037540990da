/*
 * Holds one shared static Boolean, null until something assigns it.
 */
package app.util;

public abstract class CachedBoolean {

	public static Boolean cachedValue;
}
