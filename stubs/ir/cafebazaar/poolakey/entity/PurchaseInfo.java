package ir.cafebazaar.poolakey.entity;

/** Stand-in for Poolakey's PurchaseInfo (see ir.cafebazaar.poolakey.Payment): a purchase Bazaar reports. */
public class PurchaseInfo {
    public final String purchaseToken;
    public final String productId;
    public final String payload;

    /**
     * Keeps three of Poolakey's fields; the order id, purchase state and purchase time are absent.
     */
    public PurchaseInfo(String purchaseToken, String productId, String payload) {
        this.purchaseToken = purchaseToken;
        this.productId = productId;
        this.payload = payload;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
