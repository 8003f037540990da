package app.ui.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatBinding;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import java.util.ArrayList;

import H9.k_2;
import J1.L_2;
import J1.g0_2;

/**
 * Kind 0 keeps the shadows, the scroll-down button and delivery marking in step with scrolling.
 * Any other kind runs once, then swaps itself for the activity's scrollListener.
 */
public final class ChatScrollListener extends g0_2 {
    public final int kind;
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void b(RecyclerView recyclerView, int i, int i3) {
        switch (kind) {
            case 0:
                k_2.g(recyclerView, "recyclerView");
                // -1 checks for content above the viewport and 1 for content below. Each shadow
                // shows only while more content lies on its side.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                ChatActivity chatActivity = activity;
                if (canScrollUp) {
                    ChatBinding chatBinding = chatActivity.binding;
                    if (chatBinding == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    // 0 is VISIBLE and 4 is INVISIBLE, so a hidden shadow keeps its layout space.
                    chatBinding.topShadow.setVisibility(0);
                } else {
                    ChatBinding chatBinding2 = chatActivity.binding;
                    if (chatBinding2 == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    chatBinding2.topShadow.setVisibility(4);
                }
                if (recyclerView.canScrollVertically(1)) {
                    ChatBinding chatBinding3 = chatActivity.binding;
                    if (chatBinding3 == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    chatBinding3.bottomShadow.setVisibility(0);
                } else {
                    ChatBinding chatBinding4 = chatActivity.binding;
                    if (chatBinding4 == null) {
                        k_2.l("binding");
                        throw null;
                    }
                    chatBinding4.bottomShadow.setVisibility(4);
                }
                LinearLayoutManager linearLayoutManager = chatActivity.layoutManager;
                if (linearLayoutManager == null) {
                    k_2.l("layoutManager");
                    throw null;
                }
                int lastVisible = linearLayoutManager.O0();
                ChatBinding chatBinding5 = chatActivity.binding;
                if (chatBinding5 == null) {
                    k_2.l("binding");
                    throw null;
                }
                if (chatBinding5.scrollDownButton.getVisibility() == 0) {
                    L_2 recyclerAdapter = chatActivity.messageAdapter;
                    if (recyclerAdapter == null) {
                        k_2.l("messageAdapter");
                        throw null;
                    }
                    // With 20 items the last index is 19, so lastVisible >= 19 means the end is on
                    // screen. The button and unread badge then hide, and the early return keeps
                    // the next check from showing the button again in the same pass.
                    if (lastVisible >= recyclerAdapter.a() - 1) {
                        ChatBinding chatBinding6 = chatActivity.binding;
                        if (chatBinding6 == null) {
                            k_2.l("binding");
                            throw null;
                        }
                        chatBinding6.scrollDownButton.setVisibility(4);
                        ChatBinding chatBinding7 = chatActivity.binding;
                        if (chatBinding7 == null) {
                            k_2.l("binding");
                            throw null;
                        }
                        chatBinding7.unreadBadge.setVisibility(4);
                        chatActivity.markDelivered(lastVisible);
                        return;
                    }
                }
                ChatBinding chatBinding8 = chatActivity.binding;
                if (chatBinding8 == null) {
                    k_2.l("binding");
                    throw null;
                }
                // The button appears only when it is hidden and the last item is off screen.
                // Together with the check above, it changes state at most once per scroll event.
                if (chatBinding8.scrollDownButton.getVisibility() != 0) {
                    L_2 recyclerAdapter2 = chatActivity.messageAdapter;
                    if (recyclerAdapter2 == null) {
                        k_2.l("messageAdapter");
                        throw null;
                    }
                    if (lastVisible < recyclerAdapter2.a() - 1) {
                        ChatBinding chatBinding9 = chatActivity.binding;
                        if (chatBinding9 == null) {
                            k_2.l("binding");
                            throw null;
                        }
                        chatBinding9.scrollDownButton.setVisibility(0);
                    }
                }
                // Every path of kind 0 ends by passing lastVisible to markDelivered.
                chatActivity.markDelivered(lastVisible);
                return;
            default:
                k_2.g(recyclerView, "recyclerView");
                ChatActivity chatActivity2 = this.activity;
                ChatBinding chatBinding10 = chatActivity2.binding;
                if (chatBinding10 == null) {
                    k_2.l("binding");
                    throw null;
                }
                // Taking this listener out of F0 makes the one-shot kind run only once. When F0 is
                // null there is nothing to remove.
                ArrayList arrayList = chatBinding10.messagesRecycler.F0;
                if (arrayList != null) {
                    arrayList.remove(this);
                }
                ChatBinding chatBinding11 = chatActivity2.binding;
                if (chatBinding11 == null) {
                    k_2.l("binding");
                    throw null;
                }
                // The activity's own scrollListener is attached after removal, so later scrolls go
                // to it.
                chatBinding11.messagesRecycler.h(chatActivity2.scrollListener);
                L_2 recyclerAdapter3 = chatActivity2.messageAdapter;
                if (recyclerAdapter3 == null) {
                    k_2.l("messageAdapter");
                    throw null;
                }
                // Marks up to the last adapter position, which is the count minus one. An empty
                // adapter passes -1.
                chatActivity2.markDelivered(recyclerAdapter3.a() - 1);
                return;
        }
    }
}
