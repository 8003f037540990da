package app.chat.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
        // Kind 0 returns the activity's view-model store and kind 1 its creation extras; every
        // other kind, including the 2 passed in, returns its default factory.
        switch (i) {
            case 0:
                return pinSetupFragment.requireActivity().getViewModelStore();
            case 1:
                return pinSetupFragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return pinSetupFragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
