package app.avatar2;

/**
 * Three shared instances, chosen by variant, all returning t9.m_2.a. Variant 0 takes a q2.e_2
 * receiver, and the others take A2.h_2.
 */
public final class IgnoreLambda extends H9.l_2 implements G9.l_2 {
    public static final IgnoreLambda IGNORE_REQUEST = new IgnoreLambda(1, 0);
    public static final IgnoreLambda IGNORE_HEADERS = new IgnoreLambda(1, 1);
    public static final IgnoreLambda IGNORE_RESULT = new IgnoreLambda(1, 2);
    public final int variant;

    public IgnoreLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    public final Object b(Object receiver) {
        switch (this.variant) {
            case 0:
                H9.k_2.g((q2.e_2) receiver, "$this$null");
                return t9.m_2.a;
            case 1:
                H9.k_2.g((A2.h_2) receiver, "$this$null");
                return t9.m_2.a;
            default:
                H9.k_2.g((A2.h_2) receiver, "$this$load");
                return t9.m_2.a;
        }
    }
}
