/*
 * Dialog button handler for the chat screen that, by action number, sends a message through a
 * ChatActionHandler, opens the system accessibility settings, or closes the chat.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ChatActivity activity;

    public ChatDialogClickListener(ChatActivity chatActivity, int action) {
        this.action = action;
        this.activity = chatActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ChatActivity chatActivity = this.activity;
        switch (action) {
            case 0:
                int defaultFlag = ChatActivity.DEFAULT_FLAG;
                chatActivity.sendMessage(new ChatActionHandler(chatActivity, 11));
                return;
            case 1:
                int defaultFlag2 = ChatActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(chatActivity, "context");
                try {
                    Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so settings start in their own
                    // task.
                    intent.setFlags(268435456);
                    chatActivity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                int defaultFlag3 = ChatActivity.DEFAULT_FLAG;
                chatActivity.finish();
                return;
        }
    }
}
