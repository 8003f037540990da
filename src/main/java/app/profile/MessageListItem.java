package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * Base for message list entries; the MessageList reference is fixed at construction.
 */
public abstract class MessageListItem {
    public final MessageList messageList;
    /** The same list under the name ChatActivityHandler reads. */
    public final MessageList messages;

    public MessageListItem(MessageList list) {
        this.messageList = list;
        this.messages = list;
    }
}
