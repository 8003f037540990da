/*
 * Saved state for DelegatingHandler.loadBitmap across suspensions, holding the model, section size
 * and shared state. Each resume stores the result and calls loadBitmap again with null and 0
 * arguments plus this object.
 */
package app.avatar2;

import app.bridge.DelegatingHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for DelegatingHandler.cachedClient
public final class AvatarLoadContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public Object sharedState;
    public DelegatingHandler loader;
    public AvatarModel avatar;
    public int sectionSize;
    public final DelegatingHandler owner;


    public AvatarLoadContinuation(DelegatingHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resume of this object.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.loadBitmap(null, null, 0, this);
    }
}
