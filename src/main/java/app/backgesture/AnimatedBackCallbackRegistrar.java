package app.backgesture;

import android.window.OnBackInvokedCallback;

/**
 * Registers a callback that also receives start, progress and cancel events, not only invoke.
 */
public final class AnimatedBackCallbackRegistrar extends BackCallbackRegistrar {
    @Override
    public final OnBackInvokedCallback createCallback(BackCallback backCallback) {
        return new BackAnimationForwarder(this, backCallback);
    }
}
