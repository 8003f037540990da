/*
 * Adapts coil's request listener to two Kotlin functions, passing each error or success, with its
 * request, to the matching function. Cancellation calls neither function.
 */
package app.avatar2;

import coil.request.SuccessResult;

public final class ImageRequestListener implements coil.request.ImageRequest.Listener {
    public final kotlin.jvm.functions.Function2 onError;
    public final kotlin.jvm.functions.Function2 onSuccess;

    /**
     * The error handler comes first here, unlike AvatarModel, which stores onSuccess before
     * onError.
     */
    public ImageRequestListener(kotlin.jvm.functions.Function2 onError, kotlin.jvm.functions.Function2 onSuccess) {
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onError(coil.request.ImageRequest request, coil.request.ErrorResult error) {
        this.onError.invoke(request, error);
    }

    @Override
    public final void onSuccess(coil.request.ImageRequest request, SuccessResult result) {
        this.onSuccess.invoke(request, result);
    }

    public final void f() {
    }

    public final void onCancel() {
    }
}
