/*
 * Authenticates through AndroidX FingerprintManagerCompat and keeps the CancellationSignal, so
 * that release can cancel a running scan. The registry field has to be set before start runs.
 * Otherwise the call throws, and the exception is caught and reported as onError(false).
 */
package app.fingerprint;

import android.content.Context;

import app.messaging.MessagingKey;
import app.passcode.BaseAuthenticator;

public final class IdentifyAuthenticator extends BaseAuthenticator {
    public androidx.core.os.CancellationSignal manager;
    public androidx.core.hardware.fingerprint.FingerprintManagerCompat registry;

    public IdentifyAuthenticator(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        try {
            androidx.core.os.CancellationSignal signal = this.manager;
            if (signal != null) {
                signal.cancel();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void start() {
        try {
            // Each start creates a new signal that replaces the previous one, so release cancels
            // only the latest scan.
            androidx.core.os.CancellationSignal signal = new androidx.core.os.CancellationSignal();
            this.manager = signal;
            // Passes no crypto object, flags 0 and no handler. The callback is a MessagingKey
            // built with 2 and this authenticator.
            this.registry.authenticate(null, 0, signal, new MessagingKey(2, this), null);
        } catch (Throwable unused) {
            onError(false);
        }
    }
}
