package app.errors;

import kotlin.jvm.internal.Intrinsics;

// Base exception carrying a message resource id and its format arguments
public class BaseLocalizedException extends Exception {
    public final int code;
    public final Object[] args;

    /**
     * args is stored as given, not copied; a null array throws, and an omitted one becomes empty.
     */
    public BaseLocalizedException(int resId, String message, Object... args) {
        super(message);
        Intrinsics.checkNotNullParameter(args, "args");
        this.code = resId;
        this.args = args;
    }
}
