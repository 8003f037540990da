package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ResourceHandler under the name the transactions screen's confirm dialog (ActionClickListener
 * kind 2) builds it by: kind 8 checks the given transaction.
 */
public final class ConfirmActionCallback implements Function0<Unit> {
    public final ResourceHandler handler;

    public ConfirmActionCallback(Object target, int kind, Object value) {
        this.handler = new ResourceHandler(target, kind, value);
    }

    @Override
    public Unit invoke() {
        handler.invoke();
        return Unit.INSTANCE;
    }
}
