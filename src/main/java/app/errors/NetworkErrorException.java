package app.errors;

// Error with a fixed message resource
public final class NetworkErrorException extends BaseLocalizedException {
    public NetworkErrorException(String message) {
        // Same resource id as AltNetworkErrorException; args is always an empty array.
        super(2131952264, message);
    }
}
