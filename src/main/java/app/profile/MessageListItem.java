package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * Base for message list entries; the MessageList reference is fixed at construction.
 */
public abstract class MessageListItem {
    public final MessageList messageList;

    public MessageListItem(MessageList list) {
        this.messageList = list;
    }
}
