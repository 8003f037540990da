package app.setup;

import t9.m_2;

import x9.k_2;

/**
 * Resumes the flow with true and always returns the unit value.
 */
public final class FlagSetter implements G9.a_2 {
    public final k_2 flow;

    public FlagSetter(k_2 flow) {
        this.flow = flow;
    }

    @Override
    public final Object a() {
        this.flow.h(Boolean.TRUE);
        return m_2.a;
    }
}
