package app.async.state;

import java.util.Set;

/**
 * Lookups are keyed either by Class or by r_2 key.
 */
public interface ComponentContainer {
    Object get(Class anInterface);

    Object getKeyed(r_2 key);

    Set getAll(r_2 key);

    p_2 getDeferred(r_2 key);

    E6.b_2 getKeyedProvider(r_2 key);

    E6.b_2 getProvider(Class anInterface);
}
