package app.avatar2;

import R9.w_2;

import W4.F6_2;

import app.bridge.DelegatingHandler;

public final class AvatarSuspendTask extends z9.h_2 implements G9.p_2 {
    public final DelegatingHandler loader;
    public final Object value;
    public final AvatarModel avatar;
    public final int sectionSize;

    public AvatarSuspendTask(DelegatingHandler loader, Object value, AvatarModel avatar, int sectionSize, x9.d completion) {
        super(2, completion);
        this.loader = loader;
        this.value = value;
        this.avatar = avatar;
        this.sectionSize = sectionSize;
    }

    /**
     * A fresh instance is built through l with the given completion. It is run once with t9.m_2.a,
     * and g returns null whatever that run yields.
     */
    public final Object g(Object scope, Object completion) {
        ((AvatarSuspendTask) this.l((w_2) scope, (x9.d) completion)).o(t9.m_2.a);
        return null;
    }

    public final x9.d l(Object input, x9.d completion) {
        AvatarModel model = this.avatar;
        int size = this.sectionSize;
        // The input is ignored. The copy keeps the same loader, value, avatar and sectionSize and
        // swaps only the completion.
        return new AvatarSuspendTask(this.loader, this.value, model, size, completion);
    }

    public final Object o(Object result) {
        y9.a_2 suspended = y9.a_2.COROUTINE_SUSPENDED;
        F6_2.b(result);
        this.loader.getClass();
        H9.k_2.g(this.avatar, "avatar");
        return null;
    }
}
