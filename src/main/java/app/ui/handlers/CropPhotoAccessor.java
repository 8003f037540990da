package app.ui.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.jalriren.chat.dating.massenger.view.CropPhotoActivity;

/**
 * Supplier over the crop activity. Index 0 yields the default view-model factory, 1 the view-model
 * store, and any other value the default creation extras. super(0) declares that it takes no
 * arguments.
 */
public final class CropPhotoAccessor extends Lambda implements Function0 {
    public final int index;
    public final CropPhotoActivity activity;

    public CropPhotoAccessor(CropPhotoActivity cropPhotoActivity, int i) {
        super(0);
        this.index = i;
        this.activity = cropPhotoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
