/*
 * No-argument callback that dismisses the stored recharge sheet fragment and returns Unit. Both
 * kinds do exactly the same.
 */
package app.chat.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The kind is stored but does not change the outcome.
 */
public final class DismissAction implements Function0 {
    public final int kind;
    public final RechargeSheetFragment fragment;

    public DismissAction(RechargeSheetFragment rechargeSheetFragment, int i) {
        this.kind = i;
        this.fragment = rechargeSheetFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                this.fragment.dismiss();
                break;
        }
        return Unit.INSTANCE;
    }
}
