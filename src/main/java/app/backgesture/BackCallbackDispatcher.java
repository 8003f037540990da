/*
 * A single back-invoked callback that switches on kind among three target types: a
 * MaterialBackHandler for kinds 0 and 2, a Kotlin no-argument function for kind 1, or a Runnable
 * for any other value.
 */
package app.backgesture;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class BackCallbackDispatcher implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // target must have the type that kind expects; otherwise the cast throws
        // ClassCastException only when back is invoked, not at construction.
        switch (kind) {
            case 0:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            case 1:
                Function0 function = (Function0) target;
                Intrinsics.checkNotNullParameter(function, "$onBackInvoked");
                function.invoke();
                return;
            case 2:
                ((MaterialBackHandler) target).handleBackInvoked();
                return;
            default:
                ((Runnable) target).run();
        }
    }
}
