package com.fingerprints.service;

/**
 * Stand-in for the Meizu fingerprint service's FingerprintManager (vendor SDK, not served): only
 * the members app.fingerprint calls. There is no such service here: open() fails.
 */
public class FingerprintManager {
    public static FingerprintManager open() {
        throw new UnsupportedOperationException("com.fingerprints.service is not available");
    }

    public void startIdentify(IdentifyCallback callback, int[] ids) {
    }

    public int[] getIds() {
        return new int[0];
    }

    public void release() {
    }

    public interface IdentifyCallback {
        void onIdentified(int fingerId, boolean updated);

        void onNoMatch();
    }
}
