package app.fingerprint;

import android.content.Context;

import app.messaging.MessagingKey;
import app.passcode.BaseAuthenticator;

public final class IdentifyAuthenticator extends BaseAuthenticator {
    public G2.b_2 manager;
    public E0.b_2 registry;

    public IdentifyAuthenticator(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        // Does nothing before start; any failure on release is swallowed.
        try {
            G2.b_2 signal = this.manager;
            if (signal != null) {
                signal.h();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final void start() {
        // registry must be set first. Any throwable here, including one from a null registry, ends
        // in onError(false).
        try {
            G2.b_2 signal = new G2.b_2();
            this.manager = signal;
            this.registry.a(signal, new MessagingKey(2, this));
        } catch (Throwable unused) {
            onError(false);
        }
    }
}
