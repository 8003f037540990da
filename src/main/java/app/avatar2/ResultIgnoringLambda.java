package app.avatar2;

import A2.q_2;

public final class ResultIgnoringLambda extends H9.l_2 implements G9.p_2 {
    public static final ResultIgnoringLambda IGNORE_PAIR = new ResultIgnoringLambda(2, 0);
    public static final ResultIgnoringLambda IGNORE_PAIR_ALT = new ResultIgnoringLambda(2, 1);
    public final int variant;

    public ResultIgnoringLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * Variant 0 expects a request and q_2 result, matching onSuccess in ImageRequestListener.d.
     * Variant 1 expects a request and A2.e_2 error, matching onError in b. Other argument types
     * fail the cast.
     */
    public final Object g(Object first, Object second) {
        switch (this.variant) {
            case 0:
                A2.j_2 request = (A2.j_2) first;
                q_2 result = (q_2) second;
                H9.k_2.g(request, "<anonymous parameter 0>");
                H9.k_2.g(result, "<anonymous parameter 1>");
                return t9.m_2.a;
            default:
                A2.j_2 failedRequest = (A2.j_2) first;
                A2.e_2 error = (A2.e_2) second;
                H9.k_2.g(failedRequest, "<anonymous parameter 0>");
                H9.k_2.g(error, "<anonymous parameter 1>");
                return t9.m_2.a;
        }
    }
}
