/*
 * Turns each observed Resource into feedback for one of several list actions. kind chooses the
 * toast ids and the failure code, and flag chooses between two toast variants. Every kind follows
 * the same status paths. Ordinal 0 dismisses any open dialog and shows a toast chosen by whether
 * exactly one item is selected and whether flag is positive. Ordinal 1 forwards the resource
 * message to handleAuthResult with a ResourceMessageAction2, and ordinal 2 shows the progress
 * dialog. Kinds 0, 3 and 4 show the same four toasts and differ only in that code: 7, 4 and 3.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class DeleteCountObserver implements Observer {
    // Selects which action's messages this observer reports.
    public final int kind;
    /**
     * Only its size is read, when a result arrives. Exactly one element picks the first pair of
     * ids, and any other size, zero included, picks the second pair.
     */
    public final List selected;
    public final BaseActivity presenter;
    /**
     * Compared only with zero: zero or a negative value picks one id of each pair, and any
     * positive value picks the other.
     */
    public final int flag;

    public DeleteCountObserver(BaseActivity presenter, List selected, int flag, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.selected = selected;
        this.flag = flag;
    }

    @Override
    public final void onChanged(Object res) {
        Resource res2 = (Resource) res;
        // Each inner branch returns or throws, so the kinds never fall through into each other.
        switch (this.kind) {
            case 0:
                {
                    // The cast above lets a null through, so a null resource fails here rather
                    // than at the cast.
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Example: one selected item with flag 0 shows 2131951680, and
                                // with flag 2 shows 2131951679. Five items with flag 0 show
                                // 2131952294, and with flag 2 show 2131952293.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131951680 : 2131951679 : flag <= 0 ? 2131952294 : 2131952293);
                                return;
                            }
                        case 1:
                            // Code 7 belongs to kind 0. Kinds 1 to 5 pass 9, 1, 4, 3 and 8, and
                            // the default branch passes 0.
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 7));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            case 1:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // For a flag of zero or less, kind 1 uses the same ids as kind 2,
                                // the default branch and DeleteCompletionObserver's non-positive
                                // count. Only the ids for a positive flag differ.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131952341 : 2131952114 : flag <= 0 ? 2131952300 : 2131952118);
                                return;
                            }
                        case 1:
                            // Code 9 is the failure code for kind 1.
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 9));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            case 2:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Example: one item with flag 1 shows 2131952340, and three items
                                // with flag -1 show 2131952300.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131952341 : 2131952340 : flag <= 0 ? 2131952300 : 2131952299);
                                return;
                            }
                        case 1:
                            // Code 1 is the failure code for kind 2.
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 1));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            case 3:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Same four ids as kind 0; only the failure code, 4, differs.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131951680 : 2131951679 : flag <= 0 ? 2131952294 : 2131952293);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 4));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            case 4:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Same four ids as kinds 0 and 3; the failure code here is 3.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131951680 : 2131951679 : flag <= 0 ? 2131952294 : 2131952293);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 3));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            case 5:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Kind 5 has four ids of its own. Example: one item with flag 0
                                // shows 2131951681, and two items with flag 1 show 2131952292.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131951681 : 2131951678 : flag <= 0 ? 2131952295 : 2131952292);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 8));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            // Any kind outside 0 to 5, negative values included, lands here.
            default:
                {
                    Intrinsics.checkNotNullParameter(res2, "res");
                    BaseActivity presenter = this.presenter;
                    switch (res2.getStatus().ordinal()) {
                        case 0:
                            {
                                AlertDialog dialog = presenter.dialog;
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                int count = this.selected.size();
                                int flag = this.flag;
                                // Example: one item with flag 3 shows 2131952179, and four items
                                // with flag 3 show 2131952181.
                                presenter.showToast(count == 1 ? flag <= 0 ? 2131952341 : 2131952179 : flag <= 0 ? 2131952300 : 2131952181);
                                return;
                            }
                        case 1:
                            // Code 0 is passed for every kind that reaches this default branch.
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 0));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            // Thrown only when the status ordinal is above 2.
                            throw new NoWhenBranchMatchedException();
                    }
                }
        }
    }
}
