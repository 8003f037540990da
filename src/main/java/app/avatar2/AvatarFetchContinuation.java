package app.avatar2;

import java.util.Collection;
import java.util.Iterator;

import app.bridge.DelegatingHandler;

// Continuation state for DelegatingHandler.composeBitmap
public final class AvatarFetchContinuation extends z9.c_2 {
    public Object result;
    public int flags;
    public Collection sections;
    public Collection pending;
    public Iterator iterator;
    public int index;
    public AvatarModel avatar;
    public DelegatingHandler loader;
    public final DelegatingHandler owner;


    public AvatarFetchContinuation(DelegatingHandler owner, z9.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Stores the resumed value and sets the top bit of flags. It then calls the static
        // composeBitmap with owner first, null and 0 for the other inputs, and this object.
        this.flags |= Integer.MIN_VALUE;
        return DelegatingHandler.composeBitmap(this.owner, null, 0, this);
    }
}
