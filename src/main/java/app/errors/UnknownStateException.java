/*
 * Carries a message with code -2 and, like every zero-argument use, an empty argument array.
 */
package app.errors;

// Error with code -2
public final class UnknownStateException extends BaseLocalizedException {
    public UnknownStateException(String message) {
        super(-2, message);
    }
}
