/*
 * Samsung Pass fingerprint authenticator that runs its start and release work later on the
 * inherited handler, not inline. The status field holds the last code stored by
 * SpassIdentifyListener.onFinished, and spass is the SDK object that StartIdentifyTask uses.
 */
package app.fingerprint;

import android.content.Context;

import app.passcode.BaseAuthenticator;
import app.tasks.DeferredAction;

import com.samsung.android.sdk.pass.SpassFingerprint;

public final class SpassAuthenticator extends BaseAuthenticator {
    public int status;
    public SpassFingerprint spass;

    public SpassAuthenticator(Context context) {
        super(context);
    }

    @Override
    public final void release() {
        handler.post(new DeferredAction(3, this));
    }

    @Override
    public final void start() {
        // Identification begins when the handler runs StartIdentifyTask, and spass must be set by
        // then.
        handler.post(new StartIdentifyTask(this));
    }
}
