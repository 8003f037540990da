/*
 * Runs fingerprint identification through the com.fingerprints service and reports outcomes
 * through the callbacks inherited from BaseAuthenticator. The start method opens the manager and
 * stores it, so that release can free it later.
 */
package app.fingerprint;

import android.content.Context;

import app.passcode.BaseAuthenticator;

import com.fingerprints.service.FingerprintManager;

public final class FingerprintAuthenticator extends BaseAuthenticator {
    public FingerprintManager manager;

    public FingerprintAuthenticator(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        // Failures here are swallowed. A null manager, which means start never ran, is skipped.
        try {
            FingerprintManager fingerprintManager = this.manager;
            if (fingerprintManager != null) {
                fingerprintManager.release();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void start() {
        try {
            FingerprintManager open = FingerprintManager.open();
            this.manager = open;
            // Identification runs against every id from getIds. Results come back through
            // FingerprintIdentifyCallback.
            open.startIdentify(new FingerprintIdentifyCallback(this), open.getIds());
        } catch (Throwable unused) {
            // Any failure while opening or starting is reported as onError(false).
            onError(false);
        }
    }
}
