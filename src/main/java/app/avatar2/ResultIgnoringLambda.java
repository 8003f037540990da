/*
 * Shared two-argument Kotlin functions that accept a coil request with its success or error
 * result, null-check both, and return Unit, serving as do-nothing listener callbacks.
 */
package app.avatar2;

import coil.request.SuccessResult;

public final class ResultIgnoringLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Variant 0, the success-shaped callback.
     */
    public static final ResultIgnoringLambda IGNORE_PAIR = new ResultIgnoringLambda(2, 0);
    /**
     * Variant 1, the error-shaped callback.
     */
    public static final ResultIgnoringLambda IGNORE_PAIR_ALT = new ResultIgnoringLambda(2, 1);
    public final int variant;

    /**
     * arity 2 matches invoke's two parameters.
     */
    public ResultIgnoringLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    /**
     * Variant 0 expects a request and SuccessResult, matching ImageRequestListener.onSuccess.
     * Variant 1 expects a request and ErrorResult, matching ImageRequestListener.onError. Other argument types
     * fail the cast.
     */
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // The casts run before the null checks, so a null argument gets past the cast and
                // then throws from checkNotNullParameter.
                coil.request.ImageRequest request = (coil.request.ImageRequest) first;
                SuccessResult result = (SuccessResult) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
                return kotlin.Unit.INSTANCE;
            // Any variant other than 0 takes this error branch.
            default:
                coil.request.ImageRequest failedRequest = (coil.request.ImageRequest) first;
                coil.request.ErrorResult error = (coil.request.ErrorResult) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(failedRequest, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "<anonymous parameter 1>");
                return kotlin.Unit.INSTANCE;
        }
    }
}
