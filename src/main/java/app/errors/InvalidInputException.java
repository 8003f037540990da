package app.errors;

// Error with a fixed message resource
public final class InvalidInputException extends BaseLocalizedException {
    public InvalidInputException(String message) {
        // The resource id is fixed; no format arguments are passed, so args is empty.
        super(2131951912, message);
    }
}
