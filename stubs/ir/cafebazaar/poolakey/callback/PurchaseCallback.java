package ir.cafebazaar.poolakey.callback;

import ir.cafebazaar.poolakey.entity.PurchaseInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Stand-in for Poolakey's PurchaseCallback (see ir.cafebazaar.poolakey.Payment). */
public class PurchaseCallback {
    public Function1<? super PurchaseInfo, Unit> purchaseSucceed = p -> Unit.INSTANCE;
    public Function0<Unit> purchaseCanceled = () -> Unit.INSTANCE;
    public Function1<? super Throwable, Unit> purchaseFailed = t -> Unit.INSTANCE;
    public Function0<Unit> purchaseFlowBegan = () -> Unit.INSTANCE;
    public Function1<? super Throwable, Unit> failedToBeginFlow = t -> Unit.INSTANCE;

    public void purchaseSucceed(Function1<? super PurchaseInfo, Unit> block) {
        purchaseSucceed = block;
    }

    public void purchaseCanceled(Function0<Unit> block) {
        purchaseCanceled = block;
    }

    public void purchaseFailed(Function1<? super Throwable, Unit> block) {
        purchaseFailed = block;
    }

    public void purchaseFlowBegan(Function0<Unit> block) {
        purchaseFlowBegan = block;
    }

    public void failedToBeginFlow(Function1<? super Throwable, Unit> block) {
        failedToBeginFlow = block;
    }
}
