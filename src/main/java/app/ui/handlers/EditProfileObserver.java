/*
 * Reacts to Resource updates for the edit-profile screen and picks one of two behaviours by kind.
 * Kind 0 handles a save: on success it either starts MainActivity, when a name change is in
 * progress, or shows a message and closes the screen. Any other kind only dismisses the activity's
 * dialog field on success. In both, LOADING opens a progress dialog through BaseActivity, and
 * ERROR passes the resource's message and an EditProfileMessageAction to showError. The same
 * object can also serve as a click listener, which hands the click to EditProfileClickListener.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AlertDialog;

import kotlin.NoWhenBranchMatchedException;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class EditProfileObserver implements Observer, View.OnClickListener {

    /**
     * 0 selects the save-result handling; every other value selects the default branch, including
     * negative numbers.
     */
    public final int kind;

    public final EditProfileActivity activity;

    public EditProfileObserver(EditProfileActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object element) {
        switch (kind) {
            case 0 -> {
                EditProfileActivity editProfileActivity = (EditProfileActivity) activity;
                Resource res = (Resource) element;
                int i = EditProfileActivity.CLASS_INIT;

                // A null observed value throws here, before the status is read.
                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case SUCCESS:
                        // The flag is read at the moment of success, so the view model's state
                        // then decides whether the screen restarts at MainActivity or just closes.
                        if (editProfileActivity.getViewModel().isChangingName()) {
                            Intent intent = new Intent(editProfileActivity, MainActivity.class);
                            intent.setFlags(268468224);
                            editProfileActivity.startActivity(intent);
                        } else {
                            editProfileActivity.showMessage(2131952205);
                            editProfileActivity.finish();
                        }
                        return;
                    case ERROR:
                        // Code 2 here (3 in the default branch) is handed to
                        // EditProfileMessageAction together with the failed resource.
                        editProfileActivity.showError(res.getMsgRes(), new EditProfileMessageAction(editProfileActivity, res, 2));
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(editProfileActivity);
                        return;
                    default:
                        // Reached only for a status other than SUCCESS, ERROR and LOADING.
                        throw new NoWhenBranchMatchedException();
                }
            }
            default -> {
                EditProfileActivity editProfileActivity = (EditProfileActivity) activity;
                Resource res = (Resource) element;
                int i = EditProfileActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(res, "res");
                switch (res.getStatus()) {
                    case SUCCESS:
                        // The dialog field can still be null if no dialog was stored; success then
                        // changes nothing on screen.
                        AlertDialog loadingDialog = editProfileActivity.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        return;
                    case ERROR:
                        editProfileActivity.showError(res.getMsgRes(), new EditProfileMessageAction(editProfileActivity, res, 3));
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(editProfileActivity);
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
    }

    /** As the edit screen's click listener: the same kind of EditProfileClickListener. */
    @Override
    public void onClick(View view) {
        new EditProfileClickListener(activity, kind).onClick(view);
    }
}
