/*
 * Keeps the chat screen's list chrome in step with scrolling and reports how far the reader has
 * seen. Kind 0 runs on every scroll: it toggles the top and bottom shadows by whether the list can
 * still scroll each way, shows or hides the scroll-down button and unread badge by comparing the
 * last visible position with the adapter's item count, and then hands that position to
 * markDelivered. Any other kind runs once: it takes itself off the list, installs the activity's
 * scrollListener and marks earlier messages up to the last adapter index. Both kinds read the
 * activity's binding, layoutManager and messageAdapter, so those must be set before the list
 * scrolls.
 */
package app.ui.handlers;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChatBinding;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Selects the branch in onScrolled: 0 is the ongoing handler, and any other value is the
     * one-time handoff.
     */
    public final int kind;
    public final ChatActivity activity;

    public ChatScrollListener(ChatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i3) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // canScrollVertically(-1) is true while content lies above, so the top shadow is
                // VISIBLE (0) then and INVISIBLE (4) at the very top; INVISIBLE keeps the shadow's
                // layout space.
                boolean canScrollUp = recyclerView.canScrollVertically(-1);
                ChatActivity chatActivity = activity;
                if (canScrollUp) {
                    ChatBinding chatBinding = chatActivity.binding;
                    if (chatBinding == null) {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached; the same guard repeats for every
                        // activity property read below.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding.topShadow.setVisibility(0);
                } else {
                    ChatBinding chatBinding2 = chatActivity.binding;
                    if (chatBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding2.topShadow.setVisibility(4);
                }
                // Direction 1 checks for content below, so the bottom shadow shows while more
                // messages lie further down.
                if (recyclerView.canScrollVertically(1)) {
                    ChatBinding chatBinding3 = chatActivity.binding;
                    if (chatBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding3.bottomShadow.setVisibility(0);
                } else {
                    ChatBinding chatBinding4 = chatActivity.binding;
                    if (chatBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    chatBinding4.bottomShadow.setVisibility(4);
                }
                LinearLayoutManager linearLayoutManager = chatActivity.layoutManager;
                if (linearLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                    throw null;
                }
                // RecyclerView returns NO_POSITION (-1) when nothing is laid out; with an empty
                // adapter getItemCount() - 1 is also -1, so the test below counts that as being at
                // the end.
                int lastVisible = linearLayoutManager.findLastVisibleItemPosition();
                ChatBinding chatBinding5 = chatActivity.binding;
                if (chatBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hide path: with 20 items and lastVisible 19, 19 >= 19 holds, so the button and
                // badge become INVISIBLE, 19 is reported, and the early return skips the show path
                // below.
                if (chatBinding5.scrollDownButton.getVisibility() == 0) {
                    RecyclerView.Adapter recyclerAdapter = chatActivity.messageAdapter;
                    if (recyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    if (lastVisible >= recyclerAdapter.getItemCount() - 1) {
                        ChatBinding chatBinding6 = chatActivity.binding;
                        if (chatBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        chatBinding6.scrollDownButton.setVisibility(4);
                        ChatBinding chatBinding7 = chatActivity.binding;
                        if (chatBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        chatBinding7.unreadBadge.setVisibility(4);
                        chatActivity.markDelivered(lastVisible);
                        return;
                    }
                }
                ChatBinding chatBinding8 = chatActivity.binding;
                if (chatBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Show path: with the button hidden, 20 items and lastVisible 12, 12 < 19 holds
                // and the button becomes VISIBLE. A button that is already visible stays visible
                // while the reader is above the end.
                if (chatBinding8.scrollDownButton.getVisibility() != 0) {
                    RecyclerView.Adapter recyclerAdapter2 = chatActivity.messageAdapter;
                    if (recyclerAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                        throw null;
                    }
                    if (lastVisible < recyclerAdapter2.getItemCount() - 1) {
                        ChatBinding chatBinding9 = chatActivity.binding;
                        if (chatBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        chatBinding9.scrollDownButton.setVisibility(0);
                    }
                }
                // Reached on every path except the early return above, so each scroll event
                // reports the last visible position exactly once.
                chatActivity.markDelivered(lastVisible);
                return;
            default:
                // One-time branch, used for the first scroll event the list delivers to this
                // listener.
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                ChatActivity chatActivity2 = this.activity;
                ChatBinding chatBinding10 = chatActivity2.binding;
                if (chatBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Taking this listener out of the list's scroll listeners makes the one-shot kind
                // run only once.
                chatBinding10.recycler.removeOnScrollListener(this);
                ChatBinding chatBinding11 = chatActivity2.binding;
                if (chatBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // From now on, scroll events go to the activity's own scrollListener instead of
                // this one.
                chatBinding11.recycler.addOnScrollListener(chatActivity2.scrollListener);
                RecyclerView.Adapter recyclerAdapter3 = chatActivity2.messageAdapter;
                if (recyclerAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                // Passes the last adapter index, for example 19 for 20 items, or -1 for an empty
                // adapter.
                chatActivity2.markpreviousMessagesAsDelivered(recyclerAdapter3.getItemCount() - 1);
                return;
        }
    }
}
