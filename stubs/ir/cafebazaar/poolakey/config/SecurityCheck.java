package ir.cafebazaar.poolakey.config;

/** Stand-in for Poolakey's SecurityCheck (see ir.cafebazaar.poolakey.Payment): the local RSA check. */
public abstract class SecurityCheck {
    public static final class Enable extends SecurityCheck {
        public final String rsaPublicKey;

        public Enable(String rsaPublicKey) {
            this.rsaPublicKey = rsaPublicKey;
        }
    }
}
