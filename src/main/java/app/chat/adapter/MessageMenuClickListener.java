/*
 * Popup-menu listener tied to one message at construction, so its action applies to that message
 * even if the list changes while the menu is open. Every kind forwards the chosen item id to the
 * host's replyCallback, and kind only decides the last two arguments. The click is reported as
 * handled even when no callback is set.
 */
package app.chat.adapter;

import android.view.MenuItem;

import app.ui.handlers.MessageMenuListener;

import com.jalriren.chat.dating.massenger.model.entity.Message;

import androidx.appcompat.widget.PopupMenu;

public final class MessageMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final MessageAdapter host;
    public final Message message;
    public MessageMenuClickListener(MessageAdapter host, Message message, int kind) {
        this.kind = kind;
        this.host = host;
        this.message = message;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kinds 1 and 2 send true with the message's media path, and kinds 3 to 5 send true with
        // an empty string. Kind 0 and any other value send false with an empty string. For
        // example, kind 2 with item id 7 calls onMessageAction(message, 7, true, mediaPath).
        switch (this.kind) {
            case 0:
                MessageMenuListener messageMenuListener = this.host.replyCallback;
                if (messageMenuListener != null) {
                    messageMenuListener.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.FALSE, "");
                    return true;
                }
                // Returning true marks the item click as consumed whether or not a callback ran.
                return true;
            case 1:
                MessageMenuListener messageMenuListener2 = this.host.replyCallback;
                if (messageMenuListener2 != null) {
                    // The media path is read from the captured message at click time, not at
                    // construction.
                    messageMenuListener2.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.TRUE, this.message.getMediaPath());
                    return true;
                }
                return true;
            case 2:
                MessageMenuListener messageMenuListener3 = this.host.replyCallback;
                if (messageMenuListener3 != null) {
                    messageMenuListener3.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.TRUE, this.message.getMediaPath());
                    return true;
                }
                return true;
            case 3:
                MessageMenuListener messageMenuListener4 = this.host.replyCallback;
                if (messageMenuListener4 != null) {
                    messageMenuListener4.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.TRUE, "");
                    return true;
                }
                return true;
            case 4:
                MessageMenuListener messageMenuListener5 = this.host.replyCallback;
                if (messageMenuListener5 != null) {
                    messageMenuListener5.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.TRUE, "");
                    return true;
                }
                return true;
            case 5:
                MessageMenuListener messageMenuListener6 = this.host.replyCallback;
                if (messageMenuListener6 != null) {
                    messageMenuListener6.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.TRUE, "");
                    return true;
                }
                return true;
            default:
                MessageMenuListener messageMenuListener7 = this.host.replyCallback;
                if (messageMenuListener7 != null) {
                    // Unknown kinds fall here and behave exactly like kind 0.
                    messageMenuListener7.onMessageAction(this.message, Integer.valueOf(menuItem.getItemId()), Boolean.FALSE, "");
                    return true;
                }
                return true;
        }
    }

}
