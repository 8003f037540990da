package app.avatar2;

import app.bridge.DelegatingHandler;

// Continuation state for DelegatingHandler.cachedClient
public final class AvatarLoadContinuation extends z9.c_2 {
    public Object result;
    public int flags;
    public Object sharedState;
    public DelegatingHandler loader;
    public AvatarModel avatar;
    public int sectionSize;
    public final DelegatingHandler owner;


    public AvatarLoadContinuation(DelegatingHandler owner, z9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Stores the resumed value and sets the top bit of flags. It then re-enters cachedClient
        // with this object, passing null, null and 0.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.cachedClient(null, null, 0, this);
    }
}
