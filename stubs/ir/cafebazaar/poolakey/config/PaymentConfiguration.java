package ir.cafebazaar.poolakey.config;

/** Stand-in for Poolakey's PaymentConfiguration (see ir.cafebazaar.poolakey.Payment). */
public class PaymentConfiguration {
    public final SecurityCheck localSecurityCheck;

    public PaymentConfiguration(SecurityCheck localSecurityCheck) {
        this.localSecurityCheck = localSecurityCheck;
    }
}
