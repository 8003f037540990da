/*
 * Looks up a value through ContextProviders for the stored context, using the default store name
 * for kind 0 and the fallback name for any other kind. Nothing is cached, so every produce call
 * performs the lookup again.
 */
package app.sessions;

import android.content.Context;
import app.core.ContextProviders;
import app.functions.Producer;
import app.jvm.Lambda;

// Lambda resolving one of two store names against the context
public final class PreferencesLambda extends Lambda implements Producer {
    public final int kind;
    public final Context context;

    public PreferencesLambda(Context context, int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object produce() {
        switch (this.kind) {
            case 0:
                return ContextProviders.get(this.context, StoreNames.DEFAULT_TYPE);
            default:
                return ContextProviders.get(this.context, StoreNames.FALLBACK_TYPE);
        }
    }
}
