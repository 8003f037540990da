/*
 * Lookup contract for component instances, by plain class or qualified key: directly, as the set
 * of all matches, or through deferred and provider handles.
 */
package app.async.state;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

public interface ComponentContainer {
    Object get(Class anInterface);

    Object getKeyed(Qualified key);

    Set getAll(Qualified key);

    Deferred getDeferred(Qualified key);

    Provider getKeyedProvider(Qualified key);

    Provider getProvider(Class anInterface);
}
