/*
 * Message list entry with pinned and selected flags beside its MessageList, which must be
 * non-null; a null list throws from the check.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListFlagsItem extends MessageListItem {

    public final boolean pinned;
    public final boolean selected;

    public MessageListFlagsItem(MessageList list, boolean pinned, boolean selected) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.pinned = pinned;
        this.selected = selected;
    }
}
