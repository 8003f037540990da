package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

/**
 * A Kotlin callback that reloads the transactions: kind 0 (the error row's retry) starts again from
 * the first page, any other kind (the end of the list reached) loads the next page.
 */
public final class TransactionsToggleAction implements Function0 {
    public final int kind;
    public final TransactionsActivity activity;

    public TransactionsToggleAction(TransactionsActivity transactionsActivity, int i) {
        this.kind = i;
        this.activity = transactionsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = TransactionsActivity.defaultMode;
                this.activity.getViewModel().setActive(true);
                return Unit.INSTANCE;
            default:
                int i2 = TransactionsActivity.defaultMode;
                this.activity.getViewModel().setActive(false);
                return Unit.INSTANCE;
        }
    }
}
