package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * A message list entry that records whether it is pinned and whether it is selected.
 */
public final class MessageListFlagsItem extends MessageListItem {

    public final boolean pinned;
    public final boolean selected;

    public MessageListFlagsItem(MessageList list, boolean pinned, boolean selected) {
        H9.k_2.g(list, "list");
        super(list);
        this.pinned = pinned;
        this.selected = selected;
    }
}
