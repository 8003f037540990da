package app.chat.ui2;

import functions.Function0;
import jvm.Lambda;

/**
 * One supplier per kind; PinSetupFragment builds three of these with kinds 0, 2 and 1.
 */
public final class PinSetupOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final PinSetupFragment fragment;

    public PinSetupOwnerProvider(PinSetupFragment pinSetupFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = pinSetupFragment;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        PinSetupFragment pinSetupFragment = this.fragment;
        // Kind 0 returns k() and kind 1 returns j(). Every other kind, including the 2 passed in,
        // returns h().
        switch (i) {
            case 0:
                return pinSetupFragment.T().k();
            case 1:
                return pinSetupFragment.T().j();
            default:
                return pinSetupFragment.T().h();
        }
    }
}
