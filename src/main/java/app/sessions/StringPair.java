/*
 * Immutable pair of name and value strings. It also holds the third SessionFunction tag, which is
 * built with 2.
 */
package app.sessions;

// Pair of strings
public final class StringPair {
    public static final SessionFunction THIRD_TAG = new SessionFunction(2);
    public final String name;
    public final String value;

    public StringPair(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
