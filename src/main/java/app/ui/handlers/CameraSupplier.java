/*
 * Supplies one of a CameraActivity's view-model pieces as a no-argument Kotlin function, picked by
 * a type that is fixed at construction.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.CameraActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CameraSupplier extends Lambda implements Function0 {
    public final int _ctype;
    public final CameraActivity activity;

    public CameraSupplier(CameraActivity activity, int ctype) {
        super(0);
        this._ctype = ctype;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Type 0 gives the default provider factory and 1 the view-model store; every other value,
        // negative ones too, falls to the default creation extras.
        switch (_ctype) {
            case 0: {
                return this.activity.getDefaultViewModelProviderFactory();
            }
            case 1: {
                return this.activity.getViewModelStore();
            }
            default: {
                return this.activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
