/*
 * Receives Samsung Pass identify events for the authenticator behind a StartIdentifyTask. The
 * onFinished method stores the status code on that authenticator, and onCompleted reads it back to
 * pick a callback. This relies on onFinished arriving before onCompleted.
 */
package app.fingerprint;

import com.samsung.android.sdk.pass.SpassFingerprint;

public final class SpassIdentifyListener implements SpassFingerprint.IdentifyListener {
    public final StartIdentifyTask owner;

    public SpassIdentifyListener(StartIdentifyTask startIdentifyTask) {
        this.owner = startIdentifyTask;
    }

    // Maps the status saved in onFinished to success, no match, or error.
    @Override
    public final void onCompleted() {
        SpassAuthenticator spassAuthenticator = this.owner.owner;
        int i4 = spassAuthenticator.status;
        // Status 0 or 100 leads to onSuccess. Statuses 4, 16, 51, 7, 9, 12 and 13 reach onNoMatch;
        // for example, 12 hits the break, leaves the switch and drops through the nested ifs.
        // Status 8 returns early, and any other value calls onError(false).
        if (i4 != 0 && i4 != 100) {
            if (i4 != 4) {
                if (i4 != 16) {
                    if (i4 != 51) {
                        switch (i4) {
                            case 7:
                            case 9:
                            case 12:
                            case 13:
                                break;
                            case 8:
                                // No callback is made for this status, so the owner hears nothing.
                                return;
                            default:
                                spassAuthenticator.onError(false);
                                return;
                        }
                    }
                }
            }
            spassAuthenticator.onNoMatch();
            return;
        }
        spassAuthenticator.onSuccess();
    }

    @Override
    public final void onFinished(int i4) {
        // The code is only recorded here and is acted on in onCompleted.
        this.owner.owner.status = i4;
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onStarted() {
    }
}
