/*
 * Click listener for a message row whose behaviour is chosen by constructor argument order. The
 * (holder, host) constructor sets kind 0, which jumps to the message being replied to. The (host,
 * holder) constructor sets kind 1, which opens ProfileActivity for the message's contact. Both
 * read the message at the holder's current adapter position and do nothing when none is found.
 */
package app.chat.adapter;

import android.view.View;

import com.jalriren.chat.dating.massenger.view.ProfileActivity;
import app.ui.handlers.ChatCallbackDispatcher;

import com.jalriren.chat.dating.massenger.model.entity.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageViewHolder holder;
    public final MessageAdapter host;
    public MessageClickListener(MessageViewHolder holder, MessageAdapter host) {
        this.kind = 0;
        this.holder = holder;
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                Message message = host.getMessage(holder.getBindingAdapterPosition());
                if (message != null) {
                    String replyUid = message.getReplyUid();
                    // The host scrolls to the replied-to uid and returns a uid. The callback fires
                    // only when both that result and the reply uid are non-null, and only if
                    // typingCallback is set.
                    String uid = MessageAdapter.scrollToUid(this.host, replyUid, true);
                    if (uid != null && replyUid != null) {
                        ChatCallbackDispatcher chatCallbackDispatcher = this.host.typingCallback;
                        if (chatCallbackDispatcher != null) {
                            chatCallbackDispatcher.invoke(uid, replyUid);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                try {
                    Message message2 = host.getMessage(holder.getBindingAdapterPosition());
                    if (message2 != null) {
                        ProfileActivity.start(this.host.activity, message2.getContact());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Failures while starting the profile screen are printed and swallowed.
                    e.printStackTrace();
                    return;
                }
        }
    }
    public MessageClickListener(MessageAdapter host, MessageViewHolder holder) {
        this.kind = 1;
        this.host = host;
        this.holder = holder;
    }
}
