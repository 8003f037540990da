package com.samsung.android.sdk.pass;

/** Stand-in for Samsung Pass's SpassInvalidStateException (vendor SDK, not served). */
public class SpassInvalidStateException extends IllegalStateException {
    private final int type;

    public SpassInvalidStateException(String message, int type) {
        super(message);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
