/*
 * Resumes a suspended SessionFunction call. invokeSuspend stores the incoming result, sets the top
 * bit of flags, and calls the owner's invoke again with a null input and this continuation.
 */
package app.sessions;

import app.coroutines.ContinuationWithContextImpl;

// Continuation for a suspending call of a SessionFunction
public final class SuspendingCallContinuation extends ContinuationWithContextImpl {
    public Object result;
    public int flags;
    public Object input;
    public final SessionFunction owner;

    public SuspendingCallContinuation(SessionFunction owner, ContinuationWithContextImpl parentContinuation) {
        super(parentContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= 0x80000000;
        return this.owner.invoke(null, this);
    }
}
