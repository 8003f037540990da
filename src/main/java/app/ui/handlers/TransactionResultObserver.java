/*
 * Observes Resource updates on the transactions screen and drives its dialogs. LOADING shows a
 * progress dialog. SUCCESS dismisses the dialog the activity holds and shows a result dialog,
 * which becomes the newly held one. ERROR hands off to handleAuthResult with a
 * TransactionMessageRunnable carrying the resource. Index 0 expects VerifyPaymentResult data, and
 * any other index expects a nested Resource whose data is a String. The activity's dialog field is
 * shared with TransactionClickListener, which dismisses it.
 */
package app.ui.handlers;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TransactionResultObserver implements androidx.lifecycle.Observer {
    /**
     * Picks which payload type SUCCESS expects. Every value other than 0 takes the second branch.
     */
    public final int index;
    public final TransactionsActivity activity;

    public TransactionResultObserver(TransactionsActivity transactionsActivity, int index) {
        this.index = index;
        this.activity = transactionsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int index = this.index;
        TransactionsActivity transactionsActivity = this.activity;
        Resource resource = (Resource) obj;
        switch (index) {
            case 0:
                int defaultMode = TransactionsActivity.defaultMode;
                // A null update throws before any dialog changes.
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // The held dialog is dismissed before the field is overwritten, so the old
                        // dialog does not stay on screen unreferenced.
                        AlertDialog loadingDialog = transactionsActivity.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(transactionsActivity, 0);
                        builder.setIcon(2131231345);
                        builder.setTitle(2131952288);
                        VerifyPaymentResult verifyPaymentResult = (VerifyPaymentResult) resource.getData();
                        // Amount, card_pan and ref_id are each null when the data is null. The
                        // three fill the message string's format arguments in that order.
                        Integer valueOf = verifyPaymentResult != null ? Integer.valueOf(verifyPaymentResult.getAmount()) : null;
                        VerifyPaymentResult verifyPaymentResult2 = (VerifyPaymentResult) resource.getData();
                        String card_pan = verifyPaymentResult2 != null ? verifyPaymentResult2.getCard_pan() : null;
                        VerifyPaymentResult verifyPaymentResult3 = (VerifyPaymentResult) resource.getData();
                        builder.setMessage(transactionsActivity.getString(2131952173, valueOf, card_pan, verifyPaymentResult3 != null ? verifyPaymentResult3.getRef_id() : null));
                        // The shown dialog is stored so a later update or a click can dismiss it.
                        // The positive button has no listener, so pressing it only closes the
                        // dialog.
                        transactionsActivity.dialog = builder.setPositiveButton(2131952157, null).show();
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(transactionsActivity);
                        return;
                    case ERROR:
                        // The index-0 runnable built from this resource is what shows its error
                        // when invoked.
                        transactionsActivity.handleAuthResult(resource.getMsgRes(), new TransactionMessageRunnable(transactionsActivity, resource, 0));
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            // Case 0 cannot fall through into here, because every inner branch above returns or
            // throws.
            default:
                int defaultMode2 = TransactionsActivity.defaultMode;
                Intrinsics.checkNotNullParameter(resource, "res");
                switch (resource.getStatus()) {
                    case SUCCESS:
                        AlertDialog loadingDialog2 = transactionsActivity.dialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(transactionsActivity, 0);
                        builder2.setIcon(2131231345);
                        builder2.setTitle(2131952287);
                        Resource resource2 = (Resource) resource.getData();
                        // Here the data is itself a Resource, and its data is cast to String. A
                        // missing inner resource or missing text gives an empty message instead of
                        // null.
                        String str = resource2 != null ? (String) resource2.getData() : null;
                        if (str == null) {
                            str = "";
                        }
                        builder2.setMessage(str);
                        transactionsActivity.dialog = builder2.setPositiveButton(2131952157, null).show();
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(transactionsActivity);
                        return;
                    case ERROR:
                        // Mirrors the first branch, handing off with an index-1 runnable built
                        // from this resource.
                        transactionsActivity.handleAuthResult(resource.getMsgRes(), new TransactionMessageRunnable(transactionsActivity, resource, 1));
                        return;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
        }
    }
}
