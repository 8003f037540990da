/*
 * Shows a transactions-screen error later, when invoke() runs. It reads the message resource id,
 * message text and format arguments from the Resource given at construction and passes them, with
 * the activity, to BaseActivity.showErrorDialog. Every index runs the same steps, so the index
 * does not change the outcome. TransactionResultObserver builds instances with index 0 or 1.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.TransactionsActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransactionMessageRunnable implements Function0 {
    public final int index;
    public final TransactionsActivity activity;
    /**
     * The resource whose message is shown; it must be non-null when invoke() runs, since its
     * getters are called directly.
     */
    public final Resource resource;

    public TransactionMessageRunnable(TransactionsActivity transactionsActivity, Resource resource, int index) {
        this.index = index;
        this.activity = transactionsActivity;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        Resource resource = this.resource;
        TransactionsActivity activity = this.activity;
        switch (index) {
            case 0:
                int defaultMode = TransactionsActivity.defaultMode;
                int msgRes = resource.getMsgRes();
                String msg = resource.getMsg();
                // getArgs() must return a non-null array because its length is read. The copy
                // hands showErrorDialog a separate array with the same elements, and an empty
                // array gives an empty copy.
                Object[] args = resource.getArgs();
                BaseActivity.showErrorDialog(activity, msgRes, msg, Arrays.copyOf(args, args.length));
                return unit;
            case 1:
                int defaultMode2 = TransactionsActivity.defaultMode;
                int msgRes2 = resource.getMsgRes();
                String msg2 = resource.getMsg();
                Object[] args2 = resource.getArgs();
                BaseActivity.showErrorDialog(activity, msgRes2, msg2, Arrays.copyOf(args2, args2.length));
                return unit;
            default:
                int defaultMode3 = TransactionsActivity.defaultMode;
                int msgRes3 = resource.getMsgRes();
                String msg3 = resource.getMsg();
                Object[] args3 = resource.getArgs();
                BaseActivity.showErrorDialog(activity, msgRes3, msg3, Arrays.copyOf(args3, args3.length));
                return unit;
        }
    }
}
