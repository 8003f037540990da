package app.profile;

import com.jalriren.chat.dating.massenger.model.entity.MessageList;

/**
 * A message list entry that shows a dialog or a toast after a message action; a null text falls
 * back to its resource id, an empty negativeText leaves out the negative button.
 */
public final class MessageListDialogItem extends MessageListItem {

    public final byte type;
    public final String title;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final boolean updateMessages;
    public final boolean showAsToast;
    public final boolean warning;
    /** warning under the name ChatConfirmClickListener reads. */
    public final boolean needsConfirm;
    public final String draftText;
    public final int titleRes;
    public final int messageRes;
    public final int positiveTextRes;
    public final int negativeTextRes;
    public final Object[] formatArgs;

    public MessageListDialogItem(MessageList list, byte type, String title, String message, String positiveText,
                                 String negativeText, boolean updateMessages, boolean showAsToast, boolean warning,
                                 String draftText, int titleRes, int messageRes, int positiveTextRes,
                                 int negativeTextRes, Object... formatArgs) {
        super(list);
        this.type = type;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.updateMessages = updateMessages;
        this.showAsToast = showAsToast;
        this.warning = warning;
        this.needsConfirm = warning;
        this.draftText = draftText;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.positiveTextRes = positiveTextRes;
        this.negativeTextRes = negativeTextRes;
        this.formatArgs = formatArgs;
    }
}
