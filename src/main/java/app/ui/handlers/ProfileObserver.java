/*
 * Observes LiveData values for ProfileOwnerActivity, with kind choosing one of three reactions.
 * Kind 0 receives the owner user and only lifts the window's screenshot block when the user allows
 * it. Kind 1 and all other kinds receive a Resource and map its LOADING, ERROR and SUCCESS
 * statuses onto the activity's progress dialog and handleAuthResult. They differ only in the kind
 * passed to ResourceMessageAction and in what SUCCESS does: kind 1 closes the task and opens
 * LoginActivity, while the others just close the dialog.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.LoginActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import androidx.appcompat.app.AlertDialog;

public final class ProfileObserver implements Observer {
    // Selects which of the observers this instance acts as.
    public final int kind;
    /**
     * Provides the window, the progress dialog field and handleAuthResult, which every branch
     * uses.
     */
    public final ProfileOwnerActivity activity;

    public ProfileObserver(ProfileOwnerActivity profileOwnerActivity, int kind) {
        this.kind = kind;
        this.activity = profileOwnerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int kind = this.kind;
        ProfileOwnerActivity profileOwnerActivity = this.activity;
        switch (kind) {
            case 0: {
                // Anything other than a non-null OwnerUser fails here, either at the cast or at
                // the null-parameter check.
                OwnerUser ownerUser = (OwnerUser) obj;
                int state = ProfileOwnerActivity.defaultState;
                Intrinsics.checkNotNullParameter(ownerUser, "user");
                // A false value leaves the window flags as they are, and nothing in this observer
                // sets the flag again once it has been cleared.
                if (ownerUser.getPvScreenshot()) {
                    // 8192 is FLAG_SECURE; clearing it allows screenshots
                    profileOwnerActivity.getWindow().clearFlags(8192);
                    return;
                }
                return;
            }
            case 1: {
                Resource resource = (Resource) obj;
                int state = ProfileOwnerActivity.defaultState;
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case LOADING:
                        BaseActivity.showProgressDialog(profileOwnerActivity);
                        break;
                    case ERROR:
                        // The error goes to handleAuthResult together with a kind 1
                        // ResourceMessageAction, which only shows the error dialog.
                        profileOwnerActivity.handleAuthResult(resource.getMsgRes(), new ResourceMessageAction(profileOwnerActivity, resource, 1));
                        break;
                    case SUCCESS: {
                        // The field is null when no progress dialog exists, and the check skips
                        // the dismiss; an existing dialog is closed before the activity goes away.
                        AlertDialog loadingDialog = profileOwnerActivity.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // finishAffinity closes this activity and those below it in its task
                        // before LoginActivity starts, so back navigation cannot return to the
                        // profile.
                        profileOwnerActivity.finishAffinity();
                        profileOwnerActivity.startActivity(new Intent(profileOwnerActivity, LoginActivity.class));
                        break;
                    }
                    default:
                        // Only a status outside the three handled ones gets here.
                        throw new NoWhenBranchMatchedException();
                }
                return;
            }
            default: {
                Resource resource2 = (Resource) obj;
                int state = ProfileOwnerActivity.defaultState;
                Intrinsics.checkNotNullParameter(resource2, "res");
                switch (resource2.getStatus()) {
                    case LOADING:
                        BaseActivity.showProgressDialog(profileOwnerActivity);
                        break;
                    case ERROR:
                        // Kind 2 passes a different kind to ResourceMessageAction, but like kind 1
                        // it only shows the error dialog.
                        profileOwnerActivity.handleAuthResult(resource2.getMsgRes(), new ResourceMessageAction(profileOwnerActivity, resource2, 2));
                        break;
                    case SUCCESS: {
                        // For this kind, success only dismisses the progress dialog and leaves the
                        // activity open.
                        AlertDialog loadingDialog2 = profileOwnerActivity.dialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return;
            }
        }
    }
}
