package app.chat.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // Kind 0 returns the activity's view-model store and kind 1 its creation extras; every
        // other kind, including the 2 passed in, returns its default factory.
        switch (i) {
            case 0:
                return pinEntryFragment.requireActivity().getViewModelStore();
            case 1:
                return pinEntryFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return pinEntryFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
