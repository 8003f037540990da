/*
 * Function0 that switches the transactions view model's active flag: kind 0 calls setActive(true),
 * any other kind calls setActive(false), and both return Unit.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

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
                // The view model is fetched when invoke runs, not at construction, so the call
                // reaches whatever getViewModel returns at that moment.
                this.activity.getViewModel().setActive(true);
                return Unit.INSTANCE;
            default:
                int i2 = TransactionsActivity.defaultMode;
                this.activity.getViewModel().setActive(false);
                return Unit.INSTANCE;
        }
    }
}
