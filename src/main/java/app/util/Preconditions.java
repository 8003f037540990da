/*
 * Throws IllegalArgumentException naming the argument and its value when v is negative; zero
 * passes.
 */
package app.util;

public abstract class Preconditions {

	public static void checkNonNegative(long v, String message) {
		if(v < 0L) {
			throw new IllegalArgumentException(message + " (" + v + ") must be >= 0");
		}
	}
}
