package app.setup;

import H9.k_2;

import app.profile.PaymentResultHandler;

import t9.m_2;

/**
 * Kind 0 wires the purchase callbacks; kinds 1 to 3 report outcomes to the shared handler.
 */
public final class PurchaseCallback implements G9.l_2 {
    public final int kind;
    public final PaymentResultHandler model;

    public PurchaseCallback(PaymentResultHandler paymentResultHandler, int i4) {
        this.kind = i4;
        this.model = paymentResultHandler;
    }

    @Override
    public final Object b(Object obj) {
        m_2 unit = m_2.a;
        switch (this.kind) {
            case 0:
                k9.f_2 callbacks = (k9.f_2) obj;
                k_2.g(callbacks, "$this$purchaseProduct");
                // All four handlers share one PaymentResultHandler, so every outcome reaches the
                // same model.
                callbacks.d = new ModuleProvider(0);
                PaymentResultHandler paymentResultHandler = this.model;
                callbacks.e = new PurchaseCallback(paymentResultHandler, 1);
                callbacks.a = new PurchaseCallback(paymentResultHandler, 2);
                callbacks.b = new TaskRunner(0, paymentResultHandler);
                callbacks.c = new PurchaseCallback(paymentResultHandler, 3);
                return unit;
            case 1:
                k_2.g((Throwable) obj, "throwable");
                // This failure path reports false with no message, unlike kind 3.
                this.model.onPurchaseResult(Boolean.FALSE, null, null, null);
                return unit;
            case 2:
                m9.a_2 purchase = (m9.a_2) obj;
                k_2.g(purchase, "purchaseEntity");
                this.model.onPurchaseResult(Boolean.TRUE, purchase, null, null);
                return unit;
            default:
                Throwable throwable = (Throwable) obj;
                k_2.g(throwable, "throwable");
                // getMessage() may be null and is passed on as is.
                this.model.onPurchaseResult(Boolean.FALSE, null, throwable.getMessage(), null);
                return unit;
        }
    }
}
