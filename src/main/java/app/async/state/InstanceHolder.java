package app.async.state;

/**
 * create returns the same stored object on every call, and b ignores its target.
 */
public final class InstanceHolder implements ComponentFactory, r0.k_2 {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }

    @Override
    public void b(Object target) {
    }

    @Override
    public Object create(x3.b_2 container) {
        return value;
    }

    /**
     * Source and time are accepted but not kept; only the value is stored.
     */
    public InstanceHolder(z0.a_2 source, Object value, long time) {
        this.value = value;
    }
}
