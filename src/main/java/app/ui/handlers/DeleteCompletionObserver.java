/*
 * Turns each observed Resource into feedback for an action on a list of items. On ordinal 0 it
 * dismisses any open dialog, shows a toast chosen from the item count and the count field, and
 * then runs the optional callback. Ordinal 1 passes the message to handleAuthResult with code 10,
 * and ordinal 2 shows progress.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class DeleteCompletionObserver implements Observer {
    public final int count;
    public final Function0 callback;
    public final BaseActivity presenter;
    public final List items;

    public DeleteCompletionObserver(BaseActivity presenter, List items, int count, Function0 callback) {
        this.presenter = presenter;
        this.items = items;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object res) {
        Resource res2 = (Resource) res;
        Intrinsics.checkNotNullParameter(res2, "res");
        switch (res2.getStatus().ordinal()) {
            case 0:
                AlertDialog dialog = this.presenter.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                BaseActivity presenter2 = this.presenter;
                int count = this.items.size();
                int toastId = this.count;
                // With one item, a count of zero or less gives 2131952341 and a positive count
                // gives 2131951816. With any other size, zero or less gives 2131952300 and
                // positive gives 2131952341.
                presenter2.showToast(count == 1 ? toastId <= 0 ? 2131952341 : 2131951816 : toastId <= 0 ? 2131952300 : 2131952341);
                // The callback runs only on ordinal 0 and only after the toast. A null callback is
                // skipped.
                Function0 producer = this.callback;
                if (producer != null) {
                    producer.invoke();
                    return;
                }
                return;
            case 1:
                this.presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(this.presenter, res2, 10));
                return;
            case 2:
                BaseActivity.showProgressDialog(this.presenter);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
