package app.ui.handlers;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.chat.adapter.BaseItemAdapter;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outcome of one user's block toggle (ResourceViewModel.updateBlocked, observed by
 * BlockUsersCallback kind 0). Loading shows the progress dialog. On success the user's checked
 * flag becomes the opposite of the blocked state the server answered, so the next click sends the
 * other state, and the row redraws its button (payload -1). An error shows the error dialog
 * (BlockUsersResultAction kind 1) and leaves the row as it was.
 */
public final class BlockUsersItemAction implements Observer {
    public final int kind;
    public final BlockUsersActivity activity;
    public final User user;

    public BlockUsersItemAction(BlockUsersActivity blockUsersActivity, int i, User user) {
        this.kind = i;
        this.activity = blockUsersActivity;
        this.user = user;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        BlockUsersActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(resource, "res");
        switch (resource.getStatus()) {
            case LOADING:
                BaseActivity.showProgressDialog(activity);
                return;
            case ERROR: {
                AlertDialog loadingDialog = activity.dialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                activity.handleAuthResult(resource.getMsgRes(), new BlockUsersResultAction(activity, resource, 1));
                return;
            }
            case SUCCESS: {
                AlertDialog loadingDialog = activity.dialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                Boolean blocked = (Boolean) resource.getData();
                User user = this.user;
                user.setChecked(blocked == null ? !user.getChecked() : !blocked);
                BaseItemAdapter adapter = activity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                int position = adapter.getCurrentList().indexOf(user);
                if (position >= 0) {
                    adapter.notifyItemChanged(position, (byte) -1);
                }
                return;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
