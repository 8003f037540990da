/*
 * Supplies RegisterNameActivity's default view-model factory (kind 0), its view-model store (kind
 * 1) or its default creation extras (any other kind). Separate instances can thus act as the three
 * lazy providers a view-model lookup needs, each reading the activity at the moment of the call.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.RegisterNameActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RegisterNameSupplier
        extends Lambda
        implements Function0 {

    public final int kind;
    public final RegisterNameActivity activity;

    public RegisterNameSupplier(RegisterNameActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {

        switch (kind) {

            case 0: {
                return activity.getDefaultViewModelProviderFactory();
            }

            case 1: {
                return activity.getViewModelStore();
            }

            default: {
                return activity.getDefaultViewModelCreationExtras();
            }
        }
    }
}
