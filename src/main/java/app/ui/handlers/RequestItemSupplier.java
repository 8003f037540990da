/*
 * Zero-argument Kotlin lambda that, on each call, hands back one of the RequestActivity's
 * view-model hooks chosen by type: its default ViewModel factory for 0, its ViewModelStore for 1,
 * and its default CreationExtras for any other value.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.RequestActivity;

public final class RequestItemSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int type;

    public final RequestActivity activity;

    public RequestItemSupplier(RequestActivity requestActivity, int i) {
        // Arity 0 matches the Function0 interface this lambda implements.
        super(0);
        this.type = i;
        this.activity = requestActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
