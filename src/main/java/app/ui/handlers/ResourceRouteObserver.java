/*
 * LiveData observer for Resource updates, with five variants chosen by kind. Every variant routes
 * by the same status ordinals; the variants differ only in the message id shown on ordinal 0 and
 * the kind given to ResourceMessageAction2 on the error path. Kinds 0, 2 and 3 share one message
 * id, while kind 1 and the default each have their own. Every error path passes getMsgRes() to
 * handleError together with the deferred dialog action.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ResourceRouteObserver implements Observer {
    /**
     * Maps to an action kind on the error path: 0 gives 15, 1 gives 14, 2 gives 16, 3 gives 17,
     * and any other value gives 5.
     */
    public final int kind;
    public final BaseActivity owner;

    public ResourceRouteObserver(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                Resource resource = (Resource) obj;
                // A null update passes the (Resource) cast, so this check is where it fails, with
                // an exception thrown before getStatus() is called.
                Intrinsics.checkNotNullParameter(resource, "res");
                // The branch depends on enum ordinals. 0 dismisses the dialog and shows a message,
                // 1 goes to handleError, 2 shows the progress dialog, and anything else throws
                // NoWhenBranchMatchedException. Reordering the status enum changes which branch runs.
                int ordinal = resource.getStatus().ordinal();
                BaseActivity baseActivity = owner;
                if (ordinal == 0) {
                    // The dialog may be null, so it is closed only when it is set; the message
                    // shows either way.
                    AlertDialog loadingDialog = baseActivity.dialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    baseActivity.showMessage(2131952225);
                } else {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // This returns at once, while the other two branches fall through to the
                        // shared return below, with the same effect.
                        BaseActivity.showProgressDialog(baseActivity);
                        return;
                    }
                    // handleError receives the message resource and the action; whether and when
                    // the action runs is decided by handleError.
                    baseActivity.handleError(resource.getMsgRes(), new ResourceMessageAction2(baseActivity, resource, 15));
                }
                return;
            // Same routing as kind 0, with its own success message and action kind 14.
            case 1:
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource2, "res");
                int ordinal2 = resource2.getStatus().ordinal();
                BaseActivity baseActivity2 = owner;
                if (ordinal2 == 0) {
                    AlertDialog loadingDialog2 = baseActivity2.dialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                    baseActivity2.showMessage(2131952339);
                } else {
                    if (ordinal2 != 1) {
                        if (ordinal2 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BaseActivity.showProgressDialog(baseActivity2);
                        return;
                    }
                    baseActivity2.handleError(resource2.getMsgRes(), new ResourceMessageAction2(baseActivity2, resource2, 14));
                }
                return;
            // Same as kind 0 except that the action kind is 16.
            case 2:
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource3, "res");
                int ordinal3 = resource3.getStatus().ordinal();
                BaseActivity baseActivity3 = owner;
                if (ordinal3 == 0) {
                    AlertDialog loadingDialog3 = baseActivity3.dialog;
                    if (loadingDialog3 != null) {
                        loadingDialog3.dismiss();
                    }
                    baseActivity3.showMessage(2131952225);
                } else {
                    if (ordinal3 != 1) {
                        if (ordinal3 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BaseActivity.showProgressDialog(baseActivity3);
                        return;
                    }
                    baseActivity3.handleError(resource3.getMsgRes(), new ResourceMessageAction2(baseActivity3, resource3, 16));
                }
                return;
            // Same as kind 0 except that the action kind is 17.
            case 3:
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource4, "res");
                int ordinal4 = resource4.getStatus().ordinal();
                BaseActivity baseActivity4 = owner;
                if (ordinal4 == 0) {
                    AlertDialog loadingDialog4 = baseActivity4.dialog;
                    if (loadingDialog4 != null) {
                        loadingDialog4.dismiss();
                    }
                    baseActivity4.showMessage(2131952225);
                } else {
                    if (ordinal4 != 1) {
                        if (ordinal4 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BaseActivity.showProgressDialog(baseActivity4);
                        return;
                    }
                    baseActivity4.handleError(resource4.getMsgRes(), new ResourceMessageAction2(baseActivity4, resource4, 17));
                }
                return;
            default:
                Resource resource5 = (Resource) obj;
                Intrinsics.checkNotNullParameter(resource5, "res");
                int ordinal5 = resource5.getStatus().ordinal();
                BaseActivity baseActivity5 = owner;
                if (ordinal5 == 0) {
                    AlertDialog loadingDialog5 = baseActivity5.dialog;
                    if (loadingDialog5 != null) {
                        loadingDialog5.dismiss();
                    }
                    // The default's success message id differs from those of the four numbered
                    // kinds.
                    baseActivity5.showMessage(2131951742);
                }
                else {
                    if (ordinal5 != 1) {
                        if (ordinal5 != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        BaseActivity.showProgressDialog(baseActivity5);
                        return;
                    }
                    baseActivity5.handleError(resource5.getMsgRes(), new ResourceMessageAction2(baseActivity5, resource5, 5));
                }
                return;
        }
    }
}
