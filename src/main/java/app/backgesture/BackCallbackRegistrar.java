/*
 * Registers at most one back-invoked callback per instance with a view's window dispatcher, and
 * removes it again. The callback field holds the registered instance and also serves as the
 * registered flag that BackAnimationForwarder checks; subclasses override createCallback to choose
 * the callback type.
 */
package app.backgesture;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.google.android.material.motion.MaterialBackHandler;

import java.util.Objects;

public class BackCallbackRegistrar {

    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(MaterialBackHandler backCallback) {
        // Rejects a null handler here, at registration, instead of failing later when back is
        // invoked.
        Objects.requireNonNull(backCallback);
        return new BackCallbackDispatcher(0, backCallback);
    }

    public void register(MaterialBackHandler backCallback, View view, boolean z) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher;
        // Skipped while a callback is already held or when the view has no dispatcher, so repeated
        // calls never stack callbacks.
        if (callback == null && (findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher()) != null) {
            // z selects priority 1000000 instead of 0; the dispatcher sends the event to higher
            // priorities first.
            findOnBackInvokedDispatcher.registerOnBackInvokedCallback(z ? 1000000 : 0, callback = createCallback(backCallback));
        }
    }

    public void unregister(View view) {
        OnBackInvokedDispatcher findOnBackInvokedDispatcher = view.findOnBackInvokedDispatcher();
        if (findOnBackInvokedDispatcher == null) {
            return;
        }
        // callback is cleared only when a dispatcher is found; with none, the registrar still
        // counts as registered and register stays a no-op.
        findOnBackInvokedDispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
