package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * A message list entry that pairs a text with its timestamp.
 */
public final class MessageListTextItem extends MessageListItem {

    public final String text;

    public final long timestamp;

    public MessageListTextItem(MessageList list, long timestamp, String text) {
        H9.k_2.g(list, "list");
        H9.k_2.g(text, "text");
        super(list);
        this.timestamp = timestamp;
        this.text = text;
    }
}
