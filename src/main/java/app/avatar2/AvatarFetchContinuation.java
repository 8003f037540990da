/*
 * Saved state for DelegatingHandler.composeAvatar while it suspends partway through a loop. The
 * collections, iterator, index, current avatar and loader carry its progress, and each resume
 * calls composeAvatar again with this object.
 */
package app.avatar2;

import java.util.Collection;
import java.util.Iterator;

import app.bridge.DelegatingHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for DelegatingHandler.composeBitmap
public final class AvatarFetchContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public Collection sections;
    public Collection pending;
    public Iterator iterator;
    public int index;
    public AvatarModel avatar;
    public DelegatingHandler loader;
    public final DelegatingHandler owner;


    public AvatarFetchContinuation(DelegatingHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit flags a resume, and the low bits keep the saved step.
        this.flags |= Integer.MIN_VALUE;
        return DelegatingHandler.composeAvatar(this.owner, null, 0, this);
    }
}
