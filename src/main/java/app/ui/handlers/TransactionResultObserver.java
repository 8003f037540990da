package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

/**
 * Observes Resource updates for the transactions screen. Index 0 expects VerifyPaymentResult data.
 * Any other index expects data that is itself a Resource wrapping a String.
 */
public final class TransactionResultObserver implements androidx.lifecycle.Observer {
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
                H9.k_2.g(resource, "res");
                // Each status has its own case, and an unmatched status throws. A new status value
                // therefore needs a case in both branches.
                switch (resource.getStatus()) {
                    case SUCCESS:
                        // Any dialog still held is dismissed first, because the result dialog
                        // below takes over the same dialog field.
                        f.C_2 loadingDialog = transactionsActivity.dialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        w5.b_2 builder = new w5.b_2(transactionsActivity, 0);
                        f.f_2 alertParams = builder.a;
                        alertParams.c = 2131231345;
                        builder.m(2131952288);
                        // Each field is read null-safely, so missing data passes null for the
                        // amount, card and reference into the format arguments instead of
                        // throwing.
                        VerifyPaymentResult verifyPaymentResult = (VerifyPaymentResult) resource.getData();
                        Integer valueOf = verifyPaymentResult != null ? Integer.valueOf(verifyPaymentResult.getAmount()) : null;
                        VerifyPaymentResult verifyPaymentResult2 = (VerifyPaymentResult) resource.getData();
                        String card_pan = verifyPaymentResult2 != null ? verifyPaymentResult2.getCard_pan() : null;
                        VerifyPaymentResult verifyPaymentResult3 = (VerifyPaymentResult) resource.getData();
                        alertParams.g = transactionsActivity.getString(2131952173, valueOf, card_pan, verifyPaymentResult3 != null ? verifyPaymentResult3.getRef_id() : null);
                        // The built dialog is stored so TransactionClickListener, or the next
                        // result, can dismiss it later.
                        transactionsActivity.dialog = builder.i(2131952157, null).f();
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(transactionsActivity);
                        return;
                    case ERROR:
                        // The runnable carries the same resource, so the error dialog it shows
                        // uses this failure's message and arguments.
                        transactionsActivity.handleAuthResult(resource.getMsgRes(), new TransactionMessageRunnable(transactionsActivity, resource, 0));
                        return;
                    default:
                        throw new K3.f_2();
                }
            default:
                int defaultMode2 = TransactionsActivity.defaultMode;
                H9.k_2.g(resource, "res");
                switch (resource.getStatus()) {
                    case SUCCESS:
                        f.C_2 loadingDialog2 = transactionsActivity.dialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        w5.b_2 builder2 = new w5.b_2(transactionsActivity, 0);
                        f.f_2 alertParams2 = builder2.a;
                        alertParams2.c = 2131231345;
                        builder2.m(2131952287);
                        // The data is a nested Resource, and the message is read from its data.
                        // When either level is null, the message becomes "" instead of null.
                        Resource resource2 = (Resource) resource.getData();
                        String str = resource2 != null ? (String) resource2.getData() : null;
                        if (str == null) {
                            str = "";
                        }
                        alertParams2.g = str;
                        transactionsActivity.dialog = builder2.i(2131952157, null).f();
                        return;
                    case LOADING:
                        BaseActivity.showProgressDialog(transactionsActivity);
                        return;
                    case ERROR:
                        // Index 1 is passed here, but TransactionMessageRunnable handles every
                        // index the same way.
                        transactionsActivity.handleAuthResult(resource.getMsgRes(), new TransactionMessageRunnable(transactionsActivity, resource, 1));
                        return;
                    default:
                        throw new K3.f_2();
                }
        }
    }
}
