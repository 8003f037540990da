package app.errors;

// Error with a message resource and format arguments
public final class FormattedErrorException extends BaseLocalizedException {
    /**
     * args must be non-null; the base constructor throws on a null array.
     */
    public FormattedErrorException(int resId, String message, Object[] args) {
        super(resId, message, args);
    }
}
