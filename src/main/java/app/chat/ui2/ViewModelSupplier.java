/*
 * Supplies the view-model store (kind 0), the default creation extras (kind 1) or the default
 * factory (any other kind) of the owner fragment's activity. A ViewModelLazy built from three of
 * these scopes its view model to that activity.
 */
package app.chat.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final SettingsFragment2 owner;

    public ViewModelSupplier(SettingsFragment2 fragment, int i) {
        super(0);
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
