/*
 * Holds one ready-made object and serves it as a component factory, whatever container is passed
 * to create.
 */
package app.async.state;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class InstanceHolder implements ComponentFactory, ListenerSet.Event {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }

    @Override
    public void invoke(Object target) {
    }

    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // No new instance is made, so every call returns the same stored reference and all
        // consumers share that object.
        return value;
    }

    public InstanceHolder(AnalyticsListener.EventTime source, Object value, long time) {
        this.value = value;
    }
}
