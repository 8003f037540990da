package app.ui.handlers;

import android.content.DialogInterface;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.profile.ChatViewModel;
import app.profile.SendMessageCoroutine;
import d5.C0_2;
import H9.k_2;
import R9.y_2;

/**
 * Delete-confirmation button handler. The checkbox is read when the button is clicked, so a change
 * made after the dialog opened still counts.
 */
public final class DeleteMessageListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;
    public final Message message;
    public final C0_2 dialogBinding;

    public DeleteMessageListener(ChatActivity activity, Message message, C0_2 dialogBinding) {
        this.activity = activity;
        this.message = message;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flag = ChatActivity.DEFAULT_FLAG;
        ChatViewModel viewModel = this.activity.getViewModel();
        boolean isChecked = ((MaterialCheckBox) this.dialogBinding.c).isChecked();
        Message message = this.message;
        k_2.g(message, "message");
        // Builds a SendMessageCoroutine from the message and the checkbox state and hands it, with
        // the view model's scope, to y_2.r.
        y_2.r(App.applicationScope, viewModel.scope, null, new SendMessageCoroutine(viewModel, message, isChecked, null), 2);
    }
}
