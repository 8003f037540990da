/*
 * Forwards identify results from the fingerprint service to its FingerprintAuthenticator. A match
 * calls onSuccess and a mismatch calls onNoMatch.
 */
package app.fingerprint;

import com.fingerprints.service.FingerprintManager;

public final class FingerprintIdentifyCallback implements FingerprintManager.IdentifyCallback {
    public final FingerprintAuthenticator owner;

    public FingerprintIdentifyCallback(FingerprintAuthenticator fingerprintAuthenticator) {
        this.owner = fingerprintAuthenticator;
    }

    @Override
    public final void onIdentified(int i4, boolean z8) {
        // The matched id and the flag are ignored, so any identification counts as success.
        this.owner.onSuccess();
    }

    @Override
    public final void onNoMatch() {
        this.owner.onNoMatch();
    }
}
