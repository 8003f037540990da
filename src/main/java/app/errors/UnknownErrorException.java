/*
 * Carries a message with code -1 and an empty format-argument array.
 */
package app.errors;

// Error with code -1
public final class UnknownErrorException extends BaseLocalizedException {
    public UnknownErrorException(String message) {
        super(-1, message);
    }
}
