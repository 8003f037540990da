package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.PhotoActivity;

/**
 * The index picks the getter a() returns: 0 gives h(), 1 gives k(), and any other value falls
 * through to j().
 */
public final class PhotoStateSupplier extends H9.l_2 implements G9.a_2 {
    public final int index;
    public final PhotoActivity activity;

    public PhotoStateSupplier(PhotoActivity photoActivity, int index) {
        super(0);
        this.index = index;
        this.activity = photoActivity;
    }

    @Override
    public final Object a() {
        switch (index) {
            case 0:
                return activity.h();
            case 1:
                return activity.k();
            default:
                return activity.j();
        }
    }
}
