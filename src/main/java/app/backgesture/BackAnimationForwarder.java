package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

/**
 * Bridges platform back-animation events to BackCallback, wrapping each BackEvent in
 * BackEventCompat.
 */
public final class BackAnimationForwarder implements OnBackAnimationCallback {

    public final BackCallback listener;
    public final AnimatedBackCallbackRegistrar registrar;

    public BackAnimationForwarder(AnimatedBackCallbackRegistrar registrar, BackCallback listener) {
        this.registrar = registrar;
        this.listener = listener;
    }

    /**
     * Start, progress and cancel events are dropped once the registrar no longer holds a callback.
     * Invoke is always forwarded.
     */
    public final void onBackCancelled() {
        if (registrar.callback != null) {
            listener.onBackCancelled();
        }
    }

    public final void onBackInvoked() {
        listener.onBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (registrar.callback != null) {
            listener.onBackProgressed(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (registrar.callback != null) {
            listener.onBackStarted(new BackEventCompat(backEvent));
        }
    }
}
