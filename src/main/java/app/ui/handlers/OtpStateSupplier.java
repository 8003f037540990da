package app.ui.handlers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.jalriren.chat.dating.massenger.view.OtpActivity;

/**
 * The index given at construction picks which activity getter invoke() returns: 0 the view model factory, 1
 * the view model store, and any other value the creation extras.
 */
public final class OtpStateSupplier extends Lambda implements Function0 {
    public final int index;
    public final OtpActivity activity;

    public OtpStateSupplier(OtpActivity otpActivity, int index) {
        super(0);
        this.index = index;
        this.activity = otpActivity;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
