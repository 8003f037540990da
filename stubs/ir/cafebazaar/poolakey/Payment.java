package ir.cafebazaar.poolakey;

import android.content.Context;

import androidx.activity.result.ActivityResultRegistry;

import ir.cafebazaar.poolakey.callback.ConnectionCallback;
import ir.cafebazaar.poolakey.callback.ConsumeCallback;
import ir.cafebazaar.poolakey.callback.PurchaseCallback;
import ir.cafebazaar.poolakey.config.PaymentConfiguration;
import ir.cafebazaar.poolakey.entity.PurchaseInfo;
import ir.cafebazaar.poolakey.request.PurchaseRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Cafe Bazaar's Poolakey in-app billing client (ir.cafebazaar.poolakey:Payment, not
 * served): only the members the app calls. There is no Bazaar store here, so it answers unpaid:
 * a purchase fails to begin and a consume fails, unless a test's own call has set
 * {@link #testPurchase}, which then is the purchase that succeeds (and is consumed).
 */
public class Payment {
    /** Set only by a test: the purchase the next purchaseProduct answers with. */
    public static PurchaseInfo testPurchase;

    public Payment(Context context, PaymentConfiguration config) {
    }

    public Connection connect(Function1<? super ConnectionCallback, ?> callback) {
        ConnectionCallback callbacks = new ConnectionCallback();
        callback.invoke(callbacks);
        Connection connection = new Connection();
        callbacks.connectionFailed.invoke(new IllegalStateException("Bazaar is not installed"));
        return connection;
    }

    public void purchaseProduct(ActivityResultRegistry registry, PurchaseRequest request, Function1<? super PurchaseCallback, ?> callback) {
        PurchaseCallback callbacks = new PurchaseCallback();
        callback.invoke(callbacks);
        PurchaseInfo purchase = testPurchase;
        if (purchase == null) {
            callbacks.failedToBeginFlow.invoke(new IllegalStateException("Bazaar is not installed"));
            return;
        }
        callbacks.purchaseFlowBegan.invoke();
        callbacks.purchaseSucceed.invoke(purchase);
    }

    public void consumeProduct(String purchaseToken, Function1<? super ConsumeCallback, ?> callback) {
        ConsumeCallback callbacks = new ConsumeCallback();
        callback.invoke(callbacks);
        PurchaseInfo purchase = testPurchase;
        if (purchase != null && purchase.purchaseToken.equals(purchaseToken)) {
            callbacks.consumeSucceed.invoke();
        } else {
            callbacks.consumeFailed.invoke(new IllegalStateException("no such purchase"));
        }
    }
}
