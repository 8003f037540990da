package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.EditProfileActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 yields the activity's view model factory and every other kind its view model store. Each call reads
 * the value afresh instead of keeping it.
 */
public final class EditProfileValueSupplier extends Lambda implements Function0 {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileValueSupplier(EditProfileActivity editProfileActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getViewModelStore();
        }
    }
}
