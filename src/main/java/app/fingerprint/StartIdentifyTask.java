/*
 * Posted by SpassAuthenticator.start, this task begins Samsung Pass identification with a new
 * SpassIdentifyListener and maps startup failures to onError.
 */
package app.fingerprint;

import com.samsung.android.sdk.pass.SpassInvalidStateException;

public final class StartIdentifyTask implements Runnable {
    public final SpassAuthenticator owner;

    public StartIdentifyTask(SpassAuthenticator spassAuthenticator) {
        this.owner = spassAuthenticator;
    }

    @Override
    public final void run() {
        SpassAuthenticator spassAuthenticator = this.owner;
        try {
            spassAuthenticator.spass.startIdentify(new SpassIdentifyListener(this));
        } catch (Throwable th) {
            // A SpassInvalidStateException of type 1 gives onError(true). Other types, and any
            // other throwable, give onError(false); this includes the exception raised when spass
            // is null.
            if (!(th instanceof SpassInvalidStateException)) {
                spassAuthenticator.onError(false);
            } else if (((SpassInvalidStateException) th).getType() == 1) {
                spassAuthenticator.onError(true);
            } else {
                spassAuthenticator.onError(false);
            }
        }
    }
}
