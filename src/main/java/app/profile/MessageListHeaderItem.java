/*
 * Message list entry for a header row: a timestamp, an icon resource id, and non-null title,
 * description and button text.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListHeaderItem extends MessageListItem {

    public final String title;

    public final String description;

    public final String buttonText;

    public final int iconRes;

    public final long timestamp;

    public MessageListHeaderItem(MessageList list, long timestamp, int iconRes, String title, String description, String buttonText) {
        super(list);
        // The checks run after super has stored the list, so a null argument throws before any
        // field of this class is set.
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        this.timestamp = timestamp;
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }
}
