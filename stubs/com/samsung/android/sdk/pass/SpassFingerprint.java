package com.samsung.android.sdk.pass;

/**
 * Stand-in for Samsung Pass's SpassFingerprint (vendor SDK, not served): only the members
 * app.fingerprint calls. There is no Samsung sensor here: identifying fails at once.
 */
public class SpassFingerprint {
    public void startIdentify(IdentifyListener listener) {
        throw new SpassInvalidStateException("Samsung Pass is not available", 0);
    }

    public void cancelIdentify() {
    }

    public interface IdentifyListener {
        void onFinished(int eventStatus);

        void onReady();

        void onStarted();

        void onCompleted();
    }
}
