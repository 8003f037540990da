package app.api;

public final class AuthContinuation extends z9.c_2 {
    public final ApiClient owner;
    public Object result;
    public int state;
    public G9.l_2 callback;

    public AuthContinuation(ApiClient apiClient, x9.d continuation) {
        super(continuation);
        this.owner = apiClient;
    }

    // Resumes ApiClient.refreshSession with the delivered result
    @Override
    public final Object o(Object result) {
        this.result = result;
        // Sets the top bit of state, then hands this same continuation back to refreshSession.
        this.state |= Integer.MIN_VALUE;
        return this.owner.refreshSession(null, this);
    }
}
