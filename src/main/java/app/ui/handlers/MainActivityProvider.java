package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.MainActivity;

import G9.a_2;
import H9.l_2;

/**
 * Returns one of three MainActivity values, selected by kind.
 */
public final class MainActivityProvider extends l_2 implements a_2 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityProvider(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        // 0 returns h(), 1 returns k(), and any other kind returns j(). The value is fetched on
        // every call and is not kept.
        switch (kind) {
            case 0:
                return activity.h();
            case 1:
                return activity.k();
            default:
                return activity.j();
        }
    }
}
