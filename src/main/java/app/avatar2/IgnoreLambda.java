/*
 * Shared one-argument Kotlin functions that only null-check their builder receiver, for call sites
 * that take a configuration block but need none.
 */
package app.avatar2;

/**
 * Three shared instances, chosen by variant, all returning Unit. Variant 0 takes an ImageLoader.Builder
 * receiver, and the others take ImageRequest.Builder.
 */
public final class IgnoreLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * This is variant 0, so invoke casts its receiver to ImageLoader.Builder.
     */
    public static final IgnoreLambda IGNORE_REQUEST = new IgnoreLambda(1, 0);
    public static final IgnoreLambda IGNORE_HEADERS = new IgnoreLambda(1, 1);
    public static final IgnoreLambda IGNORE_RESULT = new IgnoreLambda(1, 2);
    public final int variant;

    /**
     * arity is what Kotlin reports as the function's parameter count; all three instances use 1.
     */
    public IgnoreLambda(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    public final Object invoke(Object receiver) {
        switch (this.variant) {
            case 0:
                // A receiver of the wrong builder type fails the cast with ClassCastException,
                // while null passes the cast and is rejected by the check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((coil.ImageLoader.Builder) receiver, "$this$null");
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((coil.request.ImageRequest.Builder) receiver, "$this$null");
                return kotlin.Unit.INSTANCE;
            // Covers variant 2 and any other value.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((coil.request.ImageRequest.Builder) receiver, "$this$load");
                return kotlin.Unit.INSTANCE;
        }
    }
}
