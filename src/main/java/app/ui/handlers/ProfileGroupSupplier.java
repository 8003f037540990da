/*
 * Supplies a ProfileGroupActivity's default view-model factory for type 0, its view-model store
 * for 1 and its default creation extras for any other type, as a no-argument Kotlin function whose
 * type is fixed at construction.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfileGroupSupplier extends Lambda implements Function0 {
    public final int _ctype;
    public final ProfileGroupActivity obj;

    public ProfileGroupSupplier(ProfileGroupActivity obj, int ctype) {
        super(0);
        this._ctype = ctype;
        this.obj = obj;
    }

    @Override
    public final Object invoke() {
        int c = _ctype;
        switch (c) {
            case 0:
                return obj.getDefaultViewModelProviderFactory();
            case 1:
                return obj.getViewModelStore();
            default:
                return obj.getDefaultViewModelCreationExtras();
        }
    }
}
