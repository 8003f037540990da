package app.ui.handlers;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.model.entity.MessageList;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.component.SpeedyLinearLayoutManager;

import java.util.UUID;

import app.binding.ChatBinding;
import app.chat.adapter.MessageAdapter;
import app.profile.ChatViewModel;
import app.profile.MessageListFocusItem;
import app.profile.MessageListToggleItem;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Global layout listener that does its work once. It waits for a first visible item, removes
 * itself, may insert a marker message, and then works out how many unread messages remain.
 */
public final class UnreadScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChatActivity activity;
    public final int position;
    public final MessageListFocusItem unreadCounter;
    public final int offset;

    public UnreadScrollLayoutListener(ChatActivity activity, int position, MessageListFocusItem unreadCounter, int offset) {
        this.activity = activity;
        this.position = position;
        this.unreadCounter = unreadCounter;
        this.offset = offset;
    }

    @Override
    public final void onGlobalLayout() {
        ChatActivity activity = this.activity;
        LinearLayoutManager layoutManager = activity.layoutManager;
        int lastVisiblePosition = -1;
        if (layoutManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
            throw null;
        }
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // While this is -1 the listener stays registered and runs again on the next layout pass.
        if (firstVisibleItemPosition != -1) {
            ChatBinding chatBinding = activity.binding;
            if (chatBinding != null) {
                // Removed before anything changes the list, so later layout passes, including the
                // one caused by the insert below, do not run this again.
                chatBinding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                MessageAdapter messageAdapter = activity.messageAdapter;
                if (messageAdapter != null) {
                    Message message = messageAdapter.getMessage(firstVisibleItemPosition);
                    int childLayoutPosition = this.position;
                    // A marker is considered only when the first visible item is a message whose
                    // type is not 52.
                    if (message != null && message.getType() != 52) {
                        ChatBinding chatBinding2 = activity.binding;
                        if (chatBinding2 != null) {
                            RecyclerView.ViewHolder holder = chatBinding2.recycler.findViewHolderForLayoutPosition(childLayoutPosition);
                            View itemView = holder != null ? holder.itemView : null;
                            // If the target row has no holder, top becomes Integer.MAX_VALUE. That
                            // is never below offset, so no marker is added.
                            int top = itemView != null ? itemView.getTop() : Integer.MAX_VALUE;
                            if (top < this.offset) {
                                ChatViewModel viewModel = activity.getViewModel();
                                MessageList messageList = viewModel.messages;
                                // Any exception from the insert or the state post is swallowed,
                                // and the unread count below is still computed.
                                try {
                                    String uuid = UUID.randomUUID().toString();
                                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                    // The marker has a random UUID and type byte 50. It is
                                    // inserted at position, which moves every later message down
                                    // by one.
                                    Message marker = new Message();
                                    marker.setUid(uuid);
                                    marker.setType((byte) 50);
                                    marker.setEdited(true);
                                    messageList.add(childLayoutPosition, marker);
                                    viewModel.messagesState.publish(new MessageListToggleItem(messageList, false));
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    SpeedyLinearLayoutManager speedyLinearLayoutManager = activity.layoutManager;
                    if (speedyLinearLayoutManager != null) {
                        // lastVisiblePosition stays -1 when no child is completely visible.
                        lastVisiblePosition = speedyLinearLayoutManager.findLastCompletelyVisibleItemPosition();
                        // Example: position 10 with last visible 14 gives 5 visible;
                        // unreadCounter.position 8 then leaves 3. With no child found,
                        // visibleCount is -10 and remaining becomes 18.
                        int visibleCount = (lastVisiblePosition - childLayoutPosition) + 1;
                        int remaining = this.unreadCounter.position - visibleCount;
                        // The value is stored even when it is zero or negative. The label text
                        // changes only when it is positive.
                        activity.unreadCount = remaining;
                        if (remaining > 0) {
                            ChatBinding chatBinding3 = activity.binding;
                            if (chatBinding3 != null) {
                                chatBinding3.unreadBadge.setText(String.valueOf(remaining));
                                ChatBinding chatBinding4 = activity.binding;
                                if (chatBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else if (chatBinding4.galleryButton.getVisibility() == 0) {
                                    ChatBinding chatBinding5 = activity.binding;
                                    if (chatBinding5 != null) {
                                        chatBinding5.unreadBadge.setVisibility(0);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("layoutManager");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
