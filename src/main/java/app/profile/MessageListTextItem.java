/*
 * Message list entry holding a timestamp and one line of text.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListTextItem extends MessageListItem {

    public final String text;

    public final long timestamp;

    public MessageListTextItem(MessageList list, long timestamp, String text) {
        super(list);
        Intrinsics.checkNotNullParameter(list, "list");
        // Both list and text must be non-null; a null in either throws from its check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.timestamp = timestamp;
        this.text = text;
    }
}
