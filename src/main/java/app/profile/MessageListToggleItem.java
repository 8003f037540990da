package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * A message list entry that carries a single enabled flag.
 */
public final class MessageListToggleItem extends MessageListItem {

    public final boolean enabled;

    public MessageListToggleItem(MessageList list, boolean enabled) {
        H9.k_2.g(list, "list");
        super(list);
        this.enabled = enabled;
    }
}
