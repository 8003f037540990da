/*
 * Message list entry with a single enabled flag beside its MessageList, which must be non-null.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListToggleItem extends MessageListItem {

    public final boolean enabled;

    public MessageListToggleItem(MessageList list, boolean enabled) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.enabled = enabled;
    }
}
