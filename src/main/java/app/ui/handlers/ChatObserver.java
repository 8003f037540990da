/*
 * Observes LiveData changes for ChatActivity in one of two modes chosen by kind. Kind 0 receives a
 * Contact and, when one arrives, shows the action icon and wires it to ChatClickListener kind 7.
 * Every other kind receives a Resource and maps its status to the progress dialog: LOADING shows
 * it, SUCCESS closes it, and ERROR passes the message to the activity's auth-result handling.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.binding.ChatBinding;
import androidx.appcompat.app.AlertDialog;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class ChatObserver implements Observer {

    public final int kind;
    public final ChatActivity activity;

    public ChatObserver(ChatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object persona) {
        ChatActivity activity3;
        switch (kind) {

            case 0:
                Contact it = (Contact) persona;
                activity3 = activity;
                // A null contact leaves the icon as it was; nothing hides it.
                if (it != null) {
                    ChatBinding binding3 = activity3.binding;

                    if (binding3 != null) {
                        binding3.actionIcon.setImageResource(
                                2131231446
                        );
                        // 0 is View.VISIBLE.
                        binding3.actionIcon.setVisibility(0);
                        binding3.actionIcon.setOnClickListener(
                                new ChatClickListener(
                                        activity3, 7
                                )
                        );
                    } else {
                        // binding is late-initialized, so reaching this point before it is set
                        // throws; the icon is not quietly skipped.
                        Intrinsics.throwUninitializedPropertyAccessException(
                                "binding"
                        );
                        throw null;
                    }
                } else {
                    int i = ChatActivity.DEFAULT_FLAG;
                }
                break;

            default:
                Resource res = (Resource) persona;
                activity3 = this.activity;
                int j = ChatActivity.DEFAULT_FLAG;

                // A null Resource throws at this check.
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {

                    case SUCCESS:
                        AlertDialog loadingDialog = activity3.dialog;

                        // The dialog field is null when no progress dialog was shown, so the
                        // dismiss call is guarded.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        break;

                    case LOADING:
                        BaseActivity.showProgressDialog(
                                activity3);
                        break;

                    case ERROR:
                        // ResourceMessageSupplier kind 1 opens an error dialog from the resource's
                        // message id, text and arguments. The activity runs it as part of handling
                        // the result.
                        activity3.handleAuthResult(
                                res.getMsgRes(),
                                new ResourceMessageSupplier(
                                        activity3,
                                        res,
                                        1
                                )
                        );
                        break;
                    default:
                        // Any status outside the three handled values throws, as an exhaustive
                        // Kotlin when does.
                        throw new NoWhenBranchMatchedException();
                }

                break;
        }
    }
}
