/*
 * Poolakey's consume-success hook. It resumes the shared continuation with true, so the suspended
 * consume call returns success.
 */
package app.setup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CancellableContinuation;

public final class FlagSetter implements Function0 {
    public final CancellableContinuation flow;

    public FlagSetter(CancellableContinuation flow) {
        this.flow = flow;
    }

    @Override
    public final Object invoke() {
        this.flow.resumeWith(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
