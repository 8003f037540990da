package app.messaging;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.passcode.BaseAuthenticator;

/**
 * Kind 2: the platform fingerprint callback of IdentifyAuthenticator: a match is onSuccess, a
 * finger not recognised onNoMatch, an error onError (lockedOut when the sensor locked itself).
 */
public final class MessagingKey extends FingerprintManagerCompat.AuthenticationCallback {
    public final int kind;
    public final Object target;

    public MessagingKey(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        ((BaseAuthenticator) target).onSuccess();
    }

    @Override
    public void onAuthenticationFailed() {
        ((BaseAuthenticator) target).onNoMatch();
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // 5 is FINGERPRINT_ERROR_CANCELED, which release() causes; 7 is FINGERPRINT_ERROR_LOCKOUT.
        if (errMsgId != 5) {
            ((BaseAuthenticator) target).onError(errMsgId == 7);
        }
    }
}
