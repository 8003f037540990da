/*
 * Connects Poolakey's consume callbacks to a suspended coroutine that expects a Boolean. Any kind
 * other than 0 fills in the ConsumeCallback builder: success goes to FlagSetter, which resumes
 * with true, and failure goes to a kind 0 instance, which resumes with false. Both instances share
 * the same continuation.
 */
package app.setup;

import ir.cafebazaar.poolakey.callback.ConsumeCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class ConsumeProductCallback implements Function1 {
    public final int kind;
    public final CancellableContinuation model;

    public ConsumeProductCallback(CancellableContinuation resumableContinuation, int i4) {
        this.kind = i4;
        this.model = resumableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        int i4 = this.kind;
        Unit unit = Unit.INSTANCE;
        CancellableContinuation resumableContinuation = this.model;
        // Only 0 is special-cased. Any other value, such as 1, takes the builder-setup branch.
        switch (i4) {
            case 0:
                // The throwable only has to be non-null. Its details are dropped and the caller
                // just sees false.
                Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                resumableContinuation.resumeWith(Boolean.FALSE);
                return unit;
            default:
                ConsumeCallback callbacks = (ConsumeCallback) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$consumeProduct");
                callbacks.consumeSucceed(new FlagSetter(resumableContinuation));
                callbacks.consumeFailed(new ConsumeProductCallback(resumableContinuation, 0));
                return unit;
        }
    }
}
