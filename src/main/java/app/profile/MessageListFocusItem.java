/*
 * Message list entry with focus details: whether it has focus, the focused message's uid, a
 * position, a highlight flag and a nullable Boolean flag.
 */
package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListFocusItem extends MessageListItem {

    public final Boolean flag;

    public final boolean highlighted;

    public final boolean hasFocus;

    public final String focusMessageUid;

    public final int position;

    /**
     * Bits of i replace arguments with defaults: 4 gives an empty uid, 8 position 0, 16
     * highlighted false, 32 flag FALSE. Example: i = 12 resets the uid and position and keeps the
     * rest. The uid null check runs after the defaults, so a null uid passes only when bit 4 is
     * set.
     */
    public MessageListFocusItem(MessageList list, boolean hasFocus, String focusMsgUid, int position, boolean highlighted, Boolean flag, int i) {
        super(list);
        if ((i & 4) != 0) {
            focusMsgUid = "";
        }
        if ((i & 32) != 0) {
            flag = Boolean.FALSE;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(focusMsgUid, "focusMsgUid");
        if ((i & 8) != 0) {
            position = 0;
        }
        if ((i & 16) != 0) {
            highlighted = false;
        }
        this.hasFocus = hasFocus;
        this.focusMessageUid = focusMsgUid;
        this.position = position;
        this.highlighted = highlighted;
        this.flag = flag;
    }
}
