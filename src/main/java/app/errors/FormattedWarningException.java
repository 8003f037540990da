package app.errors;

// Error with a message resource and format arguments
public final class FormattedWarningException extends BaseLocalizedException {
    /**
     * Same shape as FormattedErrorException; a null args array throws in the base constructor.
     */
    public FormattedWarningException(int resId, String message, Object[] args) {
        super(resId, message, args);
    }
}
