/*
 * Value holder for an optional product id. Equality and hashing treat a null id as a value of its
 * own.
 */
package app.event;

public final class ProductData {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        ProductData that = (ProductData) obj;
        // Two null ids are equal, but a null id never equals a non-null one.
        return (productId == null)
                ? that.productId == null
                : productId.equals(that.productId);
    }

    @Override
    public int hashCode() {
        int result = 1;
        result *= 1000003;
        // A null id contributes 0, so a ProductData with a null id hashes to exactly 1000003.
        result ^= (productId == null) ? 0 : productId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // A null id prints as productId=null.
        return "ProductData{" + "productId=" + productId + "}";
    }
}
