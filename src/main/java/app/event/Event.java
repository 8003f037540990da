/*
 * Immutable event that wraps a required payload with a priority and optional product data. The
 * of() factory builds the plain form, with VERY_LOW priority and no product data. Equality and
 * hashing cover all three fields, and a null productData matches only another null.
 */
package app.event;

public final class Event {

    public final Object payload;
    public final Priority priority;
    public final ProductData productData;

    public Event(
            Object payload,
            Priority priority,
            ProductData productData) {
        // A null payload is rejected here, so equals and hashCode can call payload's methods
        // without a check.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }

    public static Event of(Object payload) {
        return new Event(payload, Priority.VERY_LOW, null);
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj == this) {
            return true;
        }
        if (!(otherObj instanceof Event)) {
            return false;
        }
        Event other = (Event) otherObj;
        return payload.equals(other.payload)
                && priority.equals(other.priority)
                && (productData == null ? other.productData == null : productData.equals(other.productData));
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR over the fields. The extra multiplies by 1000003 apply the same way to
        // every event, so equal events still get equal hashes.
        int result = 1;
        result *= 1000003;
        result *= 1000003;
        result ^= payload.hashCode();
        result *= 1000003;
        result ^= priority.hashCode();
        result *= 1000003;
        result ^= (productData == null) ? 0 : productData.hashCode();
        result *= 1000003;
        return result;
    }

    @Override
    public String toString() {
        // code and eventContext always print as null, since the class has no such fields.
        return "Event{"
                + "code=null"
                + ", payload=" + payload
                + ", priority=" + priority
                + ", productData=" + productData
                + ", eventContext=null"
                + "}";
    }
}
