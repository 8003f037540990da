package app.strings;

/**
 * String helpers shared across the app.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * first followed by second.
     */
    public static String concat(String first, String second) {
        return first + second;
    }
}
