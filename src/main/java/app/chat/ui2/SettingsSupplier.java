package app.chat.ui2;

import functions.Producer;

import runtime.Lambda;

/**
 * index selects which activity accessor invoke() returns; any value other than 0 or 1 takes the
 * last branch.
 */
public final class SettingsSupplier extends Lambda implements Producer {
    public final int index;
    public final MessageFontFragment fragment;

    public SettingsSupplier(MessageFontFragment messageFontFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = messageFontFragment;
    }

    @Override // functions.Producer
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity() throws if the fragment is not attached when invoke() runs.
                return this.fragment.requireActivity().k();
            case 1:
                return this.fragment.requireActivity().j();
            default:
                return this.fragment.requireActivity().h();
        }
    }
}
