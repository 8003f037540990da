package app.ui.handlers;

import androidx.lifecycle.F_2;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import f.C_2;
import H9.k_2;
import K3.f_2;

public final class ErrorDialogObserver implements F_2 {
    public final BaseActivity owner;
    public final byte errorCode;

    public ErrorDialogObserver(BaseActivity baseActivity, byte errorCode) {
        this.owner = baseActivity;
        this.errorCode = errorCode;
    }

    @Override
    public final void b(Object obj) {
        Resource resource = (Resource) obj;
        k_2.g(resource, "res");
        // Same ordinal mapping as ResourceRouteObserver: 0 shows a message, 1 goes to handleError
        // with kind 13, 2 shows the progress dialog, and anything else throws f_2.
        int ordinal = resource.getStatus().ordinal();
        BaseActivity baseActivity = this.owner;
        if (ordinal == 0) {
            C_2 loadingDialog = baseActivity.dialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // errorCode selects the message. -1 and 1 each have their own resource, and every
            // other byte value gets the third.
            baseActivity.showMessage(this.errorCode == -1 ? 2131952179 : this.errorCode == 1 ? 2131952180 : 2131952341);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new f_2();
            }
            BaseActivity.showProgressDialog(baseActivity);
            return;
        }
        baseActivity.handleError(resource.getMsgRes(), new ResourceMessageAction2(baseActivity, resource, 13));
    }
}
