package ir.cafebazaar.poolakey.request;

/** Stand-in for Poolakey's PurchaseRequest (see ir.cafebazaar.poolakey.Payment). */
public class PurchaseRequest {
    public final String productId;
    public final String payload;

    public PurchaseRequest(String productId, String payload) {
        this.productId = productId;
        this.payload = payload;
    }
}
