/*
 * Holds the suspended state of ApiClient.refreshSession. invokeSuspend saves the delivered result,
 * sets the sign bit of state, and re-enters refreshSession with a null first argument and this
 * continuation, so the resumed call works from result and state.
 */
package app.api;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class AuthContinuation extends ContinuationImpl {
    public final ApiClient owner;
    public Object result;
    public int state;
    public Function1 callback;

    public AuthContinuation(ApiClient apiClient, Continuation continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    // Resumes ApiClient.refreshSession with the delivered result
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshSession(null, this);
    }
}
