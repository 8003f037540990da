package app.ui.handlers;

import android.view.MenuItem;

import app.core.ActionCallback;
import app.profile.ChatViewModel;
import app.widget.RefreshCallback;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

/**
 * Chat screen callbacks: clearing reloads the messages, and one menu item starts a task for the
 * chat activity.
 */
public final class ChatActivityActions implements m.D0_2, RefreshCallback, ActionCallback
{
    public final ChatActivity activity;

    public ChatActivityActions(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClear() {
        ChatViewModel.refreshMessages(activity.getViewModel(), null, 3);
    }

    @Override
    public void onMenuItemClick(MenuItem item) {
        // Only item 2131362644 is acted on; all other menu items are ignored.
        if (item.getItemId() == 2131362644) {
            new Message(null, (byte) 0, (byte) 0, 0L, null, 0, null, 0.0F, null, null, 0, null, null, (byte) 0, null,
                    0L, null, null, null, null, 0, (byte) 0, (byte) 0, 0L, null, null, null, null, null, null, null,
                    false, (byte) 0, 0, 0, 0, false, false, 0L, 0, -1, 255, null);
            ChatActivity chatActivity = this.activity;
            R9.y_2.r(androidx.lifecycle.T_2.e(chatActivity), null, null, new ChatMenuTask(chatActivity, null), 3);
        }
    }
}
