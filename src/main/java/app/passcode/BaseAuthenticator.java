/*
 * Back-ends may report from any thread, so each report is posted to the main-looper handler, where
 * the canceled flag, shared with identify and cancel, decides whether it still reaches the
 * listener. identify must come first, since it sets the listener and clears the count and flag
 * before start().
 */
package app.passcode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * One fingerprint back-end (app.fingerprint). start() begins identifying and release() ends it;
 * the back-end reports onSuccess, onNoMatch or onError(lockedOut), which reach the listener on the
 * main thread. After maxTries no-matches identifying stops and the listener gets onFailed(false).
 */
public abstract class BaseAuthenticator {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    private IdentifyListener listener;
    private int maxTries;
    private int triedTimes;
    private boolean canceled;

    public BaseAuthenticator(Context context) {
        this.context = context;
    }

    public abstract void start();

    public abstract void release();

    public final void identify(int maxTries, IdentifyListener listener) {
        this.maxTries = maxTries;
        this.listener = listener;
        this.triedTimes = 0;
        this.canceled = false;
        start();
    }

    /**
     * The flag is set before release(), so any report posted afterwards is dropped.
     */
    public final void cancel() {
        canceled = true;
        release();
    }

    public final void onSuccess() {
        handler.post(() -> {
            // Setting canceled here lets only the first success through and drops later no-matches
            // or errors.
            if (!canceled) {
                canceled = true;
                listener.onSucceed();
            }
        });
    }

    public final void onNoMatch() {
        handler.post(() -> {
            if (canceled) {
                return;
            }
            triedTimes++;
            // With maxTries 3, the first two no-matches report 2 and 1 tries left and the third
            // ends identifying; a maxTries of zero or less fails on the first.
            if (triedTimes >= maxTries) {
                cancel();
                listener.onFailed(false);
            } else {
                listener.onNotMatch(maxTries - triedTimes);
            }
        });
    }

    public final void onError(boolean lockedOut) {
        handler.post(() -> {
            if (!canceled) {
                cancel();
                listener.onFailed(lockedOut);
            }
        });
    }

    public interface IdentifyListener {
        void onSucceed();

        void onNotMatch(int triesLeft);

        void onFailed(boolean lockedOut);
    }
}
