/*
 * On each get, reads a Context from the shared holder and builds a new session service from it.
 * Kind 0 passes a MultiTypeDelegate around DialogShowListener.DEFAULT and a kind-0
 * PreferencesLambda on that context to ServiceFactory.create. Any other kind wraps the context in
 * a new SessionInfoProvider.
 */
package app.sessions;

import android.content.Context;
import app.chat.delegate.MultiTypeDelegate;
import app.datastore.ServiceFactory;
import app.inject.ServiceHolder;
import app.inject.ServiceProvider;
import app.jvm.Intrinsics;
import app.providers.SessionInfoProvider;

// Service provider implementations
public final class SessionProvider implements ServiceProvider {
    public final int kind;
    public final ServiceHolder source;

    public SessionProvider(ServiceHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.source.value;
                // Only this branch checks the context for null.
                Intrinsics.checkNotNullParameter(context, "appContext");
                return ServiceFactory.create(
                    new MultiTypeDelegate(DialogShowListener.DEFAULT),
                    new PreferencesLambda(context, 0)
                );
            default:
                Context localContext = (Context) this.source.value;
                return new SessionInfoProvider(localContext);
        }
    }
}
