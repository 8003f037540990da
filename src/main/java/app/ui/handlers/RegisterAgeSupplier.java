package app.ui.handlers;

import G9.Function0;
import H9.Lambda;

import com.jalriren.chat.dating.massenger.view.RegisterAgeActivity;

/**
 * Supplier for RegisterAgeActivity. Kind 0 returns h() and kind 1 returns k(). Any other kind
 * returns j().
 */
public final class RegisterAgeSupplier extends Lambda implements Function0 {
    public final int kind;
    public final RegisterAgeActivity activity;

    public RegisterAgeSupplier(RegisterAgeActivity registerAgeActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = registerAgeActivity;
    }

    @Override // G9.Function0
    public final Object a() {
        switch (this.kind) {
            case 0:
                return this.activity.h();
            case 1:
                return this.activity.k();
            default:
                return this.activity.j();
        }
    }
}
