package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.PhotoActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The index picks the getter invoke() returns: 0 gives the default view-model factory, 1 the
 * view-model store, and any other value falls through to the default creation extras.
 */
public final class PhotoStateSupplier extends Lambda implements Function0 {
    public final int index;
    public final PhotoActivity activity;

    public PhotoStateSupplier(PhotoActivity photoActivity, int index) {
        super(0);
        this.index = index;
        this.activity = photoActivity;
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
