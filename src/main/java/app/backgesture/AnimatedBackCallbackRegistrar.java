/*
 * Registrar variant whose callbacks are BackAnimationForwarder instances, so a registered handler
 * also receives gesture start, progress and cancel events, not only the final invocation.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class AnimatedBackCallbackRegistrar extends BackCallbackRegistrar {
    @Override
    public final OnBackInvokedCallback createCallback(MaterialBackHandler backCallback) {
        return new BackAnimationForwarder(this, backCallback);
    }
}
