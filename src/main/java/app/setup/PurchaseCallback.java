/*
 * Adapts Poolakey's purchase DSL to PaymentResultHandler.onPurchaseResult. Kind 0 registers the
 * callbacks, and kinds 1, 2 and the default branch act as those callbacks. Each outcome becomes
 * one call carrying a success flag, the purchase info and an error message, and every instance
 * built in kind 0 shares the same handler.
 */
package app.setup;

import app.profile.PaymentResultHandler;

import ir.cafebazaar.poolakey.entity.PurchaseInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements Function1 {
    public final int kind;
    public final PaymentResultHandler model;

    public PurchaseCallback(PaymentResultHandler paymentResultHandler, int i4) {
        this.kind = i4;
        this.model = paymentResultHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ir.cafebazaar.poolakey.callback.PurchaseCallback callbacks = (ir.cafebazaar.poolakey.callback.PurchaseCallback) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$purchaseProduct");
                // The flow-start hook is ModuleProvider(0), which does nothing and returns Unit.
                callbacks.purchaseFlowBegan(new ModuleProvider(0));
                PaymentResultHandler paymentResultHandler = this.model;
                callbacks.failedToBeginFlow(new PurchaseCallback(paymentResultHandler, 1));
                callbacks.purchaseSucceed(new PurchaseCallback(paymentResultHandler, 2));
                // Cancellation goes through a TaskRunner built with 0 and the same handler, not
                // through this class.
                callbacks.purchaseCanceled(new TaskRunner(0, paymentResultHandler));
                callbacks.purchaseFailed(new PurchaseCallback(paymentResultHandler, 3));
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                // Failure to begin the flow reports false with no purchase and no message. Unlike
                // purchaseFailed, the throwable's message is dropped here.
                this.model.onPurchaseResult(Boolean.FALSE, null, null, null);
                return unit;
            case 2:
                PurchaseInfo purchase = (PurchaseInfo) obj;
                Intrinsics.checkNotNullParameter(purchase, "purchaseEntity");
                // Success passes the PurchaseInfo on with a true flag.
                this.model.onPurchaseResult(Boolean.TRUE, purchase, null, null);
                return unit;
            default:
                Throwable throwable = (Throwable) obj;
                Intrinsics.checkNotNullParameter(throwable, "throwable");
                // Used for purchaseFailed (kind 3) and any other kind. getMessage may be null, so
                // the message argument can be null even on failure. The fourth argument is null in
                // every branch of this class.
                this.model.onPurchaseResult(Boolean.FALSE, null, throwable.getMessage(), null);
                return unit;
        }
    }
}
