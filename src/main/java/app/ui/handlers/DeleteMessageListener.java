/*
 * On a dialog button click, reads the dialog's checkbox and starts a SendMessageCoroutine for the
 * chat message in App.applicationScope, using the view model's dispatcher. The which argument is
 * ignored, so any button wired to this listener starts the same work.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.model.entity.Message;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.profile.ChatViewModel;
import app.profile.SendMessageCoroutine;
import app.databinding.DialogContactBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteMessageListener implements DialogInterface.OnClickListener {
    public final ChatActivity activity;
    public final Message message;
    public final DialogContactBinding dialogBinding;

    public DeleteMessageListener(ChatActivity activity, Message message, DialogContactBinding dialogBinding) {
        this.activity = activity;
        this.message = message;
        this.dialogBinding = dialogBinding;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int flag = ChatActivity.DEFAULT_FLAG;
        ChatViewModel viewModel = this.activity.getViewModel();
        // The checkbox is read at click time, before the launch, so the coroutine gets the state
        // at the moment the button was pressed.
        boolean isChecked = ((MaterialCheckBox) this.dialogBinding.checkBox).isChecked();
        Message message = this.message;
        // A null message fails here, before any coroutine is started.
        Intrinsics.checkNotNullParameter(message, "message");
        // Builds a SendMessageCoroutine from the message and the checkbox state and hands it, with
        // the view model's dispatcher, to launch in the app scope.
        BuildersKt.launch(App.applicationScope, viewModel.dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> new SendMessageCoroutine(viewModel, message, isChecked).run(continuation));
    }
}
