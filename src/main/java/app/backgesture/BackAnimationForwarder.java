/*
 * Adapts the platform's animated back callback to a Material back handler: each gesture event is
 * wrapped in BackEventCompat and forwarded. Start, progress and cancel pass through only while the
 * owning registrar still holds a registered callback, so events that arrive after unregister are
 * dropped.
 */
package app.backgesture;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.activity.BackEventCompat;

import com.google.android.material.motion.MaterialBackHandler;

public final class BackAnimationForwarder implements OnBackAnimationCallback {

    public final MaterialBackHandler listener;
    public final AnimatedBackCallbackRegistrar registrar;

    public BackAnimationForwarder(AnimatedBackCallbackRegistrar registrar, MaterialBackHandler listener) {
        this.registrar = registrar;
        this.listener = listener;
    }

    public final void onBackCancelled() {
        if (registrar.callback != null) {
            listener.cancelBackProgress();
        }
    }

    /**
     * Invocation skips the registrar check, so the handler still finishes the back action even if
     * the registrar's callback was already cleared.
     */
    public final void onBackInvoked() {
        listener.handleBackInvoked();
    }

    public final void onBackProgressed(BackEvent backEvent) {
        if (registrar.callback != null) {
            listener.updateBackProgress(new BackEventCompat(backEvent));
        }
    }

    public final void onBackStarted(BackEvent backEvent) {
        if (registrar.callback != null) {
            listener.startBackProgress(new BackEventCompat(backEvent));
        }
    }
}
