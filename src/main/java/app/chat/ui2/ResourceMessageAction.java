/*
 * Deferred callback that shows an error dialog on the stored activity, built from a Resource's
 * message resource, message text and format arguments. Both kinds run the same code.
 */
package app.chat.ui2;

import app.ui.handlers.BaseActivity;

import androidx.fragment.app.FragmentActivity;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResourceMessageAction implements Function0 {
    public final int kind;
    public final FragmentActivity activity;
    public final Resource resource;

    public ResourceMessageAction(FragmentActivity fragmentActivity, Resource resource, int i) {
        this.kind = i;
        this.activity = fragmentActivity;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The cast throws unless the activity is a BaseActivity. ToggleResourceObserver
                // checks this before creating one.
                BaseActivity baseContactActivity = (BaseActivity) this.activity;
                Resource resource = this.resource;
                int msgRes = resource.getMsgRes();
                String msg = resource.getMsg();
                // The arguments are passed as a fresh copy; a null array from getArgs would throw
                // at args.length.
                Object[] args = resource.getArgs();
                BaseActivity.showErrorDialog(baseContactActivity, msgRes, msg, Arrays.copyOf(args, args.length));
                break;
            default:
                BaseActivity baseContactActivity2 = (BaseActivity) this.activity;
                Resource resource2 = this.resource;
                int msgRes2 = resource2.getMsgRes();
                String msg2 = resource2.getMsg();
                Object[] args2 = resource2.getArgs();
                BaseActivity.showErrorDialog(baseContactActivity2, msgRes2, msg2, Arrays.copyOf(args2, args2.length));
                break;
        }
        return Unit.INSTANCE;
    }
}
