package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.OtpActivity;

/**
 * The index given at construction picks which activity getter a() returns: 0 returns h(), 1
 * returns k(), and any other value returns j().
 */
public final class OtpStateSupplier extends H9.l_2 implements G9.a_2 {
    public final int index;
    public final OtpActivity activity;

    public OtpStateSupplier(OtpActivity otpActivity, int index) {
        super(0);
        this.index = index;
        this.activity = otpActivity;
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
