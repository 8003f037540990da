package app.avatar2;

import A2.q_2;

public final class ImageRequestListener implements A2.i_2 {
    public final G9.p_2 onError;
    public final G9.p_2 onSuccess;

    /**
     * Argument order is onError then onSuccess, the reverse of AvatarModel's constructor.
     */
    public ImageRequestListener(G9.p_2 onError, G9.p_2 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void b(A2.j_2 request, A2.e_2 error) {
        this.onError.g(request, error);
    }

    @Override
    public final void d(A2.j_2 request, q_2 result) {
        this.onSuccess.g(request, result);
    }

    /**
     * f and onCancel do nothing. Only b and d forward to a callback.
     */
    @Override
    public final void f() {
    }

    public final void onCancel() {
    }
}
