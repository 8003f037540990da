package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.EditProfileActivity;

/**
 * Kind 0 yields the activity's first value and every other kind yields the second. Each call reads
 * the value afresh instead of keeping it.
 */
public final class EditProfileValueSupplier extends H9.l_2 implements G9.a_2 {
    public final int kind;
    public final EditProfileActivity activity;

    public EditProfileValueSupplier(EditProfileActivity editProfileActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = editProfileActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.activity.getFirst();
            default:
                return this.activity.getSecond();
        }
    }
}
