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

    /**
     * first, separator and second joined, e.g. a sender's name and role.
     */
    public static String joinWith(String first, String separator, String second) {
        return first + separator + second;
    }

    /**
     * joinWith under the name ProfileResourceHandler calls.
     */
    public static String join(String first, String separator, String second) {
        return joinWith(first, separator, second);
    }

    /**
     * joinWith under the name ProfileUpdateHandler calls.
     */
    public static String concat(String first, String separator, String second) {
        return joinWith(first, separator, second);
    }

    /**
     * A server path as a URL: an absolute http(s) URL stays as it is; otherwise it is joined to base with
     * one slash between them.
     */
    public static String resolveUrl(String base, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String head = base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        return head + "/" + (path.startsWith("/") ? path.substring(1) : path);
    }
}
