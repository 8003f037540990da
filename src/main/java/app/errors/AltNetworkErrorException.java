package app.errors;

// Error with a fixed message resource
public final class AltNetworkErrorException extends BaseLocalizedException {
    public AltNetworkErrorException(String message) {
        // Shares its resource id with NetworkErrorException; args is always an empty array.
        super(2131952264, message);
    }
}
