package app.passcode;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import app.fingerprint.IdentifyAuthenticator;

/**
 * Unlocks the app lock with a finger through the platform's fingerprint API
 * (IdentifyAuthenticator); the Samsung Pass and Meizu back-ends need vendor SDKs that only their
 * devices have.
 */
public final class FingerprintIdentify {
    private final FingerprintManagerCompat registry;
    private final IdentifyAuthenticator authenticator;

    public FingerprintIdentify(Context context) {
        registry = FingerprintManagerCompat.from(context);
        authenticator = new IdentifyAuthenticator(context);
        authenticator.registry = registry;
    }

    public boolean isHardwareEnable() {
        return registry.isHardwareDetected();
    }

    public boolean isRegistered() {
        return registry.hasEnrolledFingerprints();
    }

    public void startIdentify(int maxTries, BaseAuthenticator.IdentifyListener listener) {
        authenticator.identify(maxTries, listener);
    }

    public void cancelIdentify() {
        authenticator.cancel();
    }
}
