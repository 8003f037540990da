/*
 * Handles clicks on the transactions screen, chosen by construction index. Index 0 sends a back
 * press through the activity's dispatcher. Index 1 and every other value both dismiss the dialog
 * held in the activity's dialog field, if one is set. The listener keeps no state of its own and
 * reads that field at click time.
 */
package app.ui.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

public final class TransactionClickListener implements View.OnClickListener {
    public final int index;
    public final TransactionsActivity activity;

    public TransactionClickListener(TransactionsActivity transactionsActivity, int index) {
        this.index = index;
        this.activity = transactionsActivity;
    }

    /** The same listener in the argument order TransactionsActivity passes (index first). */
    public TransactionClickListener(int index, TransactionsActivity transactionsActivity) {
        this(transactionsActivity, index);
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        TransactionsActivity activity = this.activity;
        switch (index) {
            case 0:
                int defaultMode = TransactionsActivity.defaultMode;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                int defaultMode2 = TransactionsActivity.defaultMode;
                AlertDialog loadingDialog = activity.dialog;
                // A null dialog makes the click a no-op. The field keeps its reference after
                // dismiss, so it stays non-null until something else replaces it.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    return;
                }
                return;
            default:
                int defaultMode3 = TransactionsActivity.defaultMode;
                AlertDialog loadingDialog2 = activity.dialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
