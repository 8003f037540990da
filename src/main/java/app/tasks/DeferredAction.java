/*
 * run ignores kind, casts target to SpassAuthenticator and cancels its running identification when
 * it holds a Spass instance; anything the cancel throws is swallowed.
 */
package app.tasks;

import app.fingerprint.SpassAuthenticator;

/** Kind 3: ends a Samsung Pass identification (SpassAuthenticator.release). */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // A target of any other type fails this cast, outside the try.
        SpassAuthenticator authenticator = (SpassAuthenticator) target;
        try {
            if (authenticator.spass != null) {
                authenticator.spass.cancelIdentify();
            }
        } catch (Throwable ignored) {
        }
    }
}
