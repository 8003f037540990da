/*
 * Watches touches on the chat list during a swipe and, when the touch ends with the row dragged at
 * least 100dp, starts a reply to that row's message. It shares state with SwipeActionCallback: it
 * writes suppressMove on every event and reads the last drawn itemView.
 */
package app.chat.ui;

import app.chat.adapter.MessageAdapter;
import app.ui.handlers.ChatActionHandler;
import app.ui.handlers.ChatActivityActions;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import android.view.MotionEvent;
import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeActionCallback callback;
    public final RecyclerView.ViewHolder holder;

    public SwipeTouchListener(SwipeActionCallback swipeActionCallback, RecyclerView.ViewHolder viewHolder) {
        this.callback = swipeActionCallback;
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        SwipeActionCallback swipeActionCallback = this.callback;
        // The flag is set for action codes 1 and 3 and cleared for every other event.
        boolean suppressMove = event.getAction() == 3 || event.getAction() == 1;
        swipeActionCallback.suppressMove = suppressMove;
        if (suppressMove) {
            View view = swipeActionCallback.itemView;
            if (Math.abs(view.getTranslationX()) >= swipeActionCallback.dpToPx(100)) {
                ChatActivityActions controller = swipeActionCallback.controller;
                // The position comes from the holder captured when this listener was installed.
                int position = this.holder.getBindingAdapterPosition();
                ChatActivity activity = controller.activity;
                MessageAdapter messageAdapter2 = activity.messageAdapter;
                if (messageAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("messageAdapter");
                    throw null;
                }
                Message message = messageAdapter2.getMessage(position);
                if (message != null) {
                    // Any edit in progress is cleared before the message is shown as a quote and
                    // set as the reply target.
                    activity.getViewModel().setEditTarget(null);
                    ChatActivity chatActivity = controller.activity;
                    chatActivity.showQuotedMessage(message, new ChatActionHandler(chatActivity, 13));
                    chatActivity.getViewModel().setReplyTarget(message);
                }
            }
        }
        // Returning false leaves the event to the list, so the list still handles it as usual.
        return false;
    }
}
