/*
 * Runs a cleanup step when a dialog closes, chosen by kind. Kind 0 treats the target as a
 * coroutine Job and cancels it, so work started for the dialog stops however the dialog is closed.
 * Other kinds take a BaseDialog as the target.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.jalriren.chat.dating.massenger.view.ChatActivity;

import dialog.BaseDialog;

import kotlinx.coroutines.Job;

public final class DismissListener
        implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (this.kind) {

            case 0:
                Job job = (Job) target;
                int i = ChatActivity.DEFAULT_FLAG;
                // Cancelling with a null cause uses the default cancellation exception.
                job.cancel(null);
                break;

            default:
                BaseDialog instance = (BaseDialog) target;
                instance.getClass();
                break;
        }
    }
}
