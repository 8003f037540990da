/*
 * Turns each observed Resource into on-screen feedback for an action on a list of items, and kind
 * picks the messages and the code used on failure. Every kind follows the same three paths on the
 * status ordinal. Ordinal 0 dismisses the presenter's open dialog and shows a toast chosen by the
 * item count. Ordinal 1 hands the resource's message to presenter.handleAuthResult with a
 * ResourceMessageAction2. Ordinal 2 shows the progress dialog. Only the size of items is read, at
 * the moment a result arrives, so changes made to that list after construction change the toast
 * that is chosen.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class ActionResultObserver implements Observer {
    // Selects which action's messages this observer reports.
    public final int kind;
    /**
     * Only its size is used: exactly one element picks the first resource id of each pair, and any
     * other size, zero included, picks the second.
     */
    public final List items;
    public final BaseActivity presenter;

    public ActionResultObserver(BaseActivity presenter, List items, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.items = items;
    }

    @Override
    public final void onChanged(Object res) {
        // The cast comes before the null check. A null value passes the cast and then fails at
        // checkNotNullParameter inside the chosen branch, while a value that is not a Resource
        // fails here with a ClassCastException.
        Resource res2 = (Resource) res;
        // Every inner branch returns or throws, so no kind falls through into the next case block.
        switch (this.kind) {
            case 0:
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
                                // Example: with three items the size test fails and 2131952298 is
                                // shown, while with one item 2131951816 is shown. Kinds 0 and 1
                                // show the same toasts and differ only in the code given to
                                // ResourceMessageAction2.
                                presenter.showToast(this.items.size() == 1 ? 2131951816 : 2131952298);
                                return;
                            }
                        case 1:
                            // The ResourceMessageAction2 receives the presenter, this resource and
                            // the code 6. Kind 1 passes 2, kind 2 passes 11 and every other kind
                            // passes 12.
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 6));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            // Reached only when the status ordinal is above 2.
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
                                presenter.showToast(this.items.size() == 1 ? 2131951816 : 2131952298);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 2));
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
                                presenter.showToast(this.items.size() == 1 ? 2131951758 : 2131952297);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 11));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }

            // Any kind other than 0, 1 and 2, negative values included, lands here.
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
                                // areEqual is true only when the data equals Boolean.TRUE. Null,
                                // FALSE or any other value takes the second pair of toasts.
                                boolean isTrue = Intrinsics.areEqual(res2.getData(), Boolean.TRUE);
                                List items = this.items;
                                if (isTrue) {
                                    // Example: TRUE data with one item shows 2131951686 and with
                                    // two items 2131952296. Otherwise the toast is 2131952326 or
                                    // 2131952301.
                                    presenter.showToast(items.size() == 1 ? 2131951686 : 2131952296);
                                    return;
                                }
                                presenter.showToast(items.size() == 1 ? 2131952326 : 2131952301);
                                return;
                            }
                        case 1:
                            presenter.handleAuthResult(res2.getMsgRes(), new ResourceMessageAction2(presenter, res2, 12));
                            return;
                        case 2:
                            BaseActivity.showProgressDialog(presenter);
                            return;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
        }
    }
}
