/*
 * Supplies the host activity's ViewModel store, creation extras or factory, depending on index, so
 * that a ViewModel can be scoped to the activity rather than to the fragment.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingsSupplier extends Lambda implements Function0 {
    public final int index;
    public final MessageFontFragment fragment;

    public SettingsSupplier(MessageFontFragment messageFontFragment, int i) {
        super(0);
        this.index = i;
        this.fragment = messageFontFragment;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run only after attachment.
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
