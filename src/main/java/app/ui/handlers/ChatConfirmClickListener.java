/*
 * Dialog button handler for the chat screen that carries one payload whose type depends on the
 * action number. Action 0 starts a contact purchase only when the dialog item needs confirmation,
 * action 1 runs a chat action and then stores showSafePhotoMessage as false, and any other action
 * sends a Message in a coroutine.
 */
package app.ui.handlers;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.setup.ModuleProvider;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import app.core.AppPrefs;
import app.profile.ChatViewModel;
import app.profile.MessageListDialogItem;
import app.profile.SendMessageCoroutine;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class ChatConfirmClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ChatActivity activity;
    /**
     * Holds a MessageListDialogItem, a ChatActionHandler or a Message; the cast in onClick must
     * match the action or a ClassCastException is thrown.
     */
    public final Object payload;

    public ChatConfirmClickListener(ChatActivity activity, Message payload) {
        // This constructor fixes the action to 2, which falls into the default branch and sends
        // the Message.
        this.action = 2;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        ChatActivity chatActivity = this.activity;
        Object obj = this.payload;
        switch (action) {
            case 0:
                MessageListDialogItem messageState = (MessageListDialogItem) obj;
                int defaultFlag = ChatActivity.DEFAULT_FLAG;
                // When needsConfirm is false the click does nothing further.
                if (messageState.needsConfirm) {
                    ChatActivity chatActivity2 = this.activity;
                    // The view model's single contact is wrapped in a one-element list for the
                    // purchase-contact action.
                    chatActivity2.handleContactAction(chatActivity2.getViewModel(), CollectionsKt.listOf(chatActivity2.getViewModel().contact), R.id.action_purchase_contact, false, false, new ModuleProvider(2));
                }
                return;
            case 1:
                ChatActionHandler chatActionHandler = (ChatActionHandler) obj;
                int defaultFlag2 = ChatActivity.DEFAULT_FLAG;
                // The handler runs before the preference is written, so if it throws the flag
                // stays unchanged.
                chatActionHandler.invoke();
                chatActivity.getViewModel();
                SharedPreferences sharedPreferences = AppPrefs.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                    throw null;
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("showSafePhotoMessage", false);
                // apply writes to disk asynchronously; the in-memory value changes at once.
                edit.apply();
                return;
            default:
                Message message = (Message) obj;
                int defaultFlag3 = ChatActivity.DEFAULT_FLAG;
                ChatViewModel viewModel = chatActivity.getViewModel();
                Intrinsics.checkNotNullParameter(message, "message");
                // The message is sent in a coroutine on App.applicationScope rather than a screen
                // lifecycle scope, using the view model's dispatcher.
                BuildersKt.launch(App.applicationScope, viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new SendMessageCoroutine(viewModel, message, true).run(continuation));
                return;
        }
    }

    /**
     * General constructor: the payload's type must match the action as read in onClick.
     */
    public ChatConfirmClickListener(Object payload, ChatActivity chatActivity, int action) {
        this.action = action;
        this.payload = payload;
        this.activity = chatActivity;
    }
}
