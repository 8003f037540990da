/*
 * Value object that names an encoding; two encodings are equal exactly when their names are equal.
 */
package app.event;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }
        Encoding other = (Encoding) o;
        return name.equals(other.name);
    }

    @Override
    public int hashCode() {
        // With one field this works out to 1000003 XOR name.hashCode(), so equal names always hash
        // equal.
        int result = 1;
        result *= 1000003;
        result ^= name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The name is quoted, so "json" prints as Encoding{name="json"}.
        return "Encoding{" + "name=\"" + name + "\"" + "}";
    }
}
