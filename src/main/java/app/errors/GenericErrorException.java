package app.errors;

// Error with a default or given message resource
public final class GenericErrorException extends BaseLocalizedException {
    public GenericErrorException() {
        // The no-argument form uses a fixed resource id and a null message.
        this(2131952305, null);
    }

    public GenericErrorException(int code, String message) {
        super(code, message);
    }
}
