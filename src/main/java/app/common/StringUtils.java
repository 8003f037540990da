package app.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host checks of the product rows.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Whether the rows' host is a screen whose lifecycle can run their countdown jobs. */
    public static boolean isAdded(Object host) {
        return host instanceof AppCompatActivity;
    }
}
