/*
 * A deferred action that shows an error dialog on owner from one Resource: its message resource,
 * its message text and a copy of its format arguments. The handlers here create it with kinds 5,
 * 13, 14, 15, 16 and 17, but cases 0 to 17 and the default all run the same statements, so the
 * kind does not change what is shown. Each case returns Unit, so the object fits Kotlin callers
 * that expect a () -> Unit.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ResourceMessageAction2 implements Function0 {
    /**
     * Picks a switch case; any value below 0 or above 17 falls to the default, which behaves the
     * same as the numbered cases.
     */
    public final int kind;
    public final BaseActivity owner;
    /**
     * Its getters are read only when invoke runs, not when the action is built.
     */
    public final Resource resource;

    public ResourceMessageAction2(BaseActivity owner, Resource resource, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Resource resource = this.resource;
                // getArgs() must not return null, because args.length would then throw
                // NullPointerException.
                Object[] args = resource.getArgs();
                // Arrays.copyOf makes a new array of the same length holding the same element
                // references; for example, args {"a", 3} becomes a new two-element array. Changes
                // to the array made while showing the dialog do not reach the Resource's own
                // array.
                BaseActivity.showErrorDialog(owner, resource.getMsgRes(), resource.getMsg(), Arrays.copyOf(args, args.length));
                // Unit.INSTANCE is the single Unit value and serves as Function0's Object result.
                return Unit.INSTANCE;
            case 1:
                Resource resource1 = this.resource;
                Object[] args1 = resource1.getArgs();
                BaseActivity.showErrorDialog(owner, resource1.getMsgRes(), resource1.getMsg(), Arrays.copyOf(args1, args1.length));
                return Unit.INSTANCE;
            case 2:
                Resource resource2 = this.resource;
                Object[] args2 = resource2.getArgs();
                BaseActivity.showErrorDialog(owner, resource2.getMsgRes(), resource2.getMsg(), Arrays.copyOf(args2, args2.length));
                return Unit.INSTANCE;
            case 3:
                Resource resource3 = this.resource;
                Object[] args3 = resource3.getArgs();
                BaseActivity.showErrorDialog(owner, resource3.getMsgRes(), resource3.getMsg(), Arrays.copyOf(args3, args3.length));
                return Unit.INSTANCE;
            case 4:
                Resource resource4 = this.resource;
                Object[] args4 = resource4.getArgs();
                BaseActivity.showErrorDialog(owner, resource4.getMsgRes(), resource4.getMsg(), Arrays.copyOf(args4, args4.length));
                return Unit.INSTANCE;
            // Kind 5 comes from the default branch of ResourceRouteObserver.
            case 5:
                Resource resource5 = this.resource;
                Object[] args5 = resource5.getArgs();
                BaseActivity.showErrorDialog(owner, resource5.getMsgRes(), resource5.getMsg(), Arrays.copyOf(args5, args5.length));
                return Unit.INSTANCE;
            case 6:
                Resource resource6 = this.resource;
                Object[] args6 = resource6.getArgs();
                BaseActivity.showErrorDialog(owner, resource6.getMsgRes(), resource6.getMsg(), Arrays.copyOf(args6, args6.length));
                return Unit.INSTANCE;
            case 7:
                Resource resource7 = this.resource;
                Object[] args7 = resource7.getArgs();
                BaseActivity.showErrorDialog(owner, resource7.getMsgRes(), resource7.getMsg(), Arrays.copyOf(args7, args7.length));
                return Unit.INSTANCE;
            case 8:
                Resource resource8 = this.resource;
                Object[] args8 = resource8.getArgs();
                BaseActivity.showErrorDialog(owner, resource8.getMsgRes(), resource8.getMsg(), Arrays.copyOf(args8, args8.length));
                return Unit.INSTANCE;
            case 9:
                Resource resource9 = this.resource;
                Object[] args9 = resource9.getArgs();
                BaseActivity.showErrorDialog(owner, resource9.getMsgRes(), resource9.getMsg(), Arrays.copyOf(args9, args9.length));
                return Unit.INSTANCE;
            case 10:
                Resource resource10 = this.resource;
                Object[] args10 = resource10.getArgs();
                BaseActivity.showErrorDialog(owner, resource10.getMsgRes(), resource10.getMsg(), Arrays.copyOf(args10, args10.length));
                return Unit.INSTANCE;
            case 11:
                Resource resource11 = this.resource;
                Object[] args11 = resource11.getArgs();
                BaseActivity.showErrorDialog(owner, resource11.getMsgRes(), resource11.getMsg(), Arrays.copyOf(args11, args11.length));
                return Unit.INSTANCE;
            case 12:
                Resource resource12 = this.resource;
                Object[] args12 = resource12.getArgs();
                BaseActivity.showErrorDialog(owner, resource12.getMsgRes(), resource12.getMsg(), Arrays.copyOf(args12, args12.length));
                return Unit.INSTANCE;
            // Kind 13 comes from ErrorDialogObserver's error path.
            case 13:
                Resource resource13 = this.resource;
                Object[] args13 = resource13.getArgs();
                BaseActivity.showErrorDialog(owner, resource13.getMsgRes(), resource13.getMsg(), Arrays.copyOf(args13, args13.length));
                return Unit.INSTANCE;
            // Kind 14 comes from kind 1 of ResourceRouteObserver.
            case 14:
                Resource resource14 = this.resource;
                Object[] args14 = resource14.getArgs();
                BaseActivity.showErrorDialog(owner, resource14.getMsgRes(), resource14.getMsg(), Arrays.copyOf(args14, args14.length));
                return Unit.INSTANCE;
            // Kind 15 comes from kind 0 of ResourceRouteObserver.
            case 15:
                Resource resource15 = this.resource;
                Object[] args15 = resource15.getArgs();
                BaseActivity.showErrorDialog(owner, resource15.getMsgRes(), resource15.getMsg(), Arrays.copyOf(args15, args15.length));
                return Unit.INSTANCE;
            // Kind 16 comes from kind 2 of ResourceRouteObserver.
            case 16:
                Resource resource16 = this.resource;
                Object[] args16 = resource16.getArgs();
                BaseActivity.showErrorDialog(owner, resource16.getMsgRes(), resource16.getMsg(), Arrays.copyOf(args16, args16.length));
                return Unit.INSTANCE;
            // Kind 17 comes from kind 3 of ResourceRouteObserver.
            case 17:
                Resource resource17 = this.resource;
                Object[] args17 = resource17.getArgs();
                BaseActivity.showErrorDialog(owner, resource17.getMsgRes(), resource17.getMsg(), Arrays.copyOf(args17, args17.length));
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 17, and it runs the same statements.
            default:
                Resource resource18 = this.resource;
                Object[] args18 = resource18.getArgs();
                BaseActivity.showErrorDialog(owner, resource18.getMsgRes(), resource18.getMsg(), Arrays.copyOf(args18, args18.length));
                return Unit.INSTANCE;
        }
    }
}
