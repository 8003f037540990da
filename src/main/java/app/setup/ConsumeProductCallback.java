package app.setup;

import t9.m_2;

import x9.k_2;

/**
 * Kind 0 is the failure handler; any other kind wires the callbacks.
 */
public final class ConsumeProductCallback implements G9.l_2 {
    public final int kind;
    public final k_2 model;

    public ConsumeProductCallback(k_2 resumableContinuation, int i4) {
        this.kind = i4;
        this.model = resumableContinuation;
    }

    @Override
    public final Object b(Object obj) {
        int i4 = this.kind;
        m_2 unit = m_2.a;
        k_2 resumableContinuation = this.model;
        switch (i4) {
            case 0:
                H9.k_2.g((Throwable) obj, "throwable");
                resumableContinuation.h(Boolean.FALSE);
                return unit;
            default:
                k9.e_2 callbacks = (k9.e_2) obj;
                H9.k_2.g(callbacks, "$this$consumeProduct");
                // Success resumes with true and failure with false, both on the same continuation.
                callbacks.a = new FlagSetter(resumableContinuation);
                callbacks.b = new ConsumeProductCallback(resumableContinuation, 0);
                return unit;
        }
    }
}
