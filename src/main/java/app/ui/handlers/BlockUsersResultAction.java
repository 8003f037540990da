/*
 * Deferred callback for the block-users screen, run as a Kotlin Function0. Both branches show an
 * error dialog built from the Resource's message id, message text and format arguments. Kind 0
 * then also passes the Resource's data, cast to List, to the adapter's restoreSelection. The kind
 * given at construction picks the branch, and any value other than 0 takes the dialog-only path.
 */
package app.ui.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.BlockUsersActivity;

import app.chat.adapter.BaseItemAdapter;

import java.util.Arrays;
import java.util.List;

public final class BlockUsersResultAction implements Function0 {
    public final int kind;
    public final BlockUsersActivity activity;
    public final Resource resource;

    public BlockUsersResultAction(BlockUsersActivity blockUsersActivity, Resource resource, int i) {
        this.kind = i;
        this.activity = blockUsersActivity;
        this.resource = resource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = BlockUsersActivity.DEFAULT_VALUE;
                Resource resource = this.resource;
                BlockUsersActivity blockUsersActivity = this.activity;
                Object[] args = resource.getArgs();
                // The args array is copied before it is spread as varargs, so the dialog receives
                // its own array.
                BaseActivity.showErrorDialog(blockUsersActivity, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                BaseItemAdapter baseItemAdapter = blockUsersActivity.adapter;
                // Kind 0 needs the activity's adapter to be set before invoke; otherwise it
                // throws, after the dialog has already been shown.
                if (baseItemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The data must be a List or null, or the cast throws ClassCastException.
                baseItemAdapter.restoreSelection((List) resource.getData());
                return Unit.INSTANCE;
            default:
                int i2 = BlockUsersActivity.DEFAULT_VALUE;
                Resource resource2 = this.resource;
                Object[] args2 = resource2.getArgs();
                BaseActivity.showErrorDialog(this.activity, resource2.getMsgRes(), resource2.getMsg(), Arrays.copyOf(args2, args2.length));
                return Unit.INSTANCE;
        }
    }
}
