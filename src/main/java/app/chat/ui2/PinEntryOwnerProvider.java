package app.chat.ui2;

import functions.Function0;
import jvm.Lambda;

/**
 * One supplier per kind; the fragment builds three of these with kinds 0, 2 and 1.
 */
public final class PinEntryOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final PinEntryFragment fragment;

    public PinEntryOwnerProvider(PinEntryFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        PinEntryFragment pinEntryFragment = this.fragment;
        // Kind 0 returns k() and kind 1 returns j(). Every other kind, including the 2 the
        // fragment passes, returns h().
        switch (i) {
            case 0:
                return pinEntryFragment.T().k();
            case 1:
                return pinEntryFragment.T().j();
            default:
                return pinEntryFragment.T().h();
        }
    }
}
