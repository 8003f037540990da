/*
 * Collects ChatActivity's popup-menu, refresh-clear and emoji-footer callbacks in one object that
 * holds the activity. A clear asks the activity's view model to load again. Picking one menu item
 * starts a ChatMenuTask coroutine in the activity's lifecycle scope, so that work is tied to the
 * activity's lifecycle.
 */
package app.ui.handlers;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.core.ActionCallback;
import app.profile.ChatViewModel;
import app.widget.RefreshCallback;

import com.aghajari.emojiview.view.AXEmojiPager;

import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ChatActivityActions implements PopupMenu.OnMenuItemClickListener, RefreshCallback, ActionCallback,
        AXEmojiPager.OnFooterItemClicked
{
    public final ChatActivity activity;

    public ChatActivityActions(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void onClear() {
        // Reloads through the view model, with both launchLoad flags passed as false.
        activity.getViewModel().launchLoad(false, false);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the item with ID 2131362644 starts work; every item, this one included, gets false
        // back from this method.
        if (item.getItemId() == 2131362644) {
            new Message();
            ChatActivity chatActivity = this.activity;
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(chatActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChatMenuTask(chatActivity, null));
        }
        return false;
    }

    // The emoji pager's footer (ChatActivityHandler case 1): the code gives its icons no action.
    @Override
    public void onClick(View view, boolean leftIcon) {
    }
}
