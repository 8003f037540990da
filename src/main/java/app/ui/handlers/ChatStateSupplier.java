package app.ui.handlers;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

/**
 * The index picks the getter a() returns: 0 gives h(), 1 gives k(), and every other value gives
 * j().
 */
public final class ChatStateSupplier extends H9.l_2 implements G9.a_2 {
    public final int index;
    public final ChatActivity activity;

    public ChatStateSupplier(ChatActivity chatActivity, int index) {
        super(0);
        this.index = index;
        this.activity = chatActivity;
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
