package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity;

/**
 * Supplier for RegisterAgeActivity. Kind 0 returns the view model factory and kind 1 the view model store. Any other kind
 * returns the creation extras.
 */
public final class RegisterAgeSupplier extends Lambda implements Function0 {
    public final int kind;
    public final RegisterAgeActivity activity;

    public RegisterAgeSupplier(RegisterAgeActivity registerAgeActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = registerAgeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
