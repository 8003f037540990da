/*
 * LiveData observer that turns each Resource status into UI on owner. On ordinal 0 it closes any
 * open dialog and shows one of three messages chosen by errorCode. On ordinal 1 it passes the
 * error to handleError, and on ordinal 2 it shows the progress dialog.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ErrorDialogObserver implements Observer {
    public final BaseActivity owner;
    /**
     * -1 and 1 each select their own message, and every other value, for example 0, selects the
     * third.
     */
    public final byte errorCode;

    public ErrorDialogObserver(BaseActivity baseActivity, byte errorCode) {
        this.owner = baseActivity;
        this.errorCode = errorCode;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(resource, "res");
        // Same ordinal mapping as ResourceRouteObserver: 0 shows a message, 1 goes to handleError
        // with kind 13, 2 shows the progress dialog, and anything else throws NoWhenBranchMatchedException.
        int ordinal = resource.getStatus().ordinal();
        BaseActivity baseActivity = this.owner;
        if (ordinal == 0) {
            AlertDialog loadingDialog = baseActivity.dialog;
            // The dialog may be null, so it is closed only when it is set; the message shows
            // either way.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            baseActivity.showMessage(this.errorCode == -1 ? 2131952179 : this.errorCode == 1 ? 2131952180 : 2131952341);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
            }
            BaseActivity.showProgressDialog(baseActivity);
            return;
        }
        baseActivity.handleError(resource.getMsgRes(), new ResourceMessageAction2(baseActivity, resource, 13));
    }
}
