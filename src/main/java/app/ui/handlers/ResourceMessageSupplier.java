/*
 * Shows a Resource's message in ChatActivity, as a Function0 that always returns Unit. Kind 0 puts
 * the message resource id into the info text view. Every other kind opens an error dialog with the
 * id, the plain message and the format arguments.
 */
package app.ui.handlers;

import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.ChatActivity;

import app.binding.ChatBinding;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceMessageSupplier
        implements Function0 {

    public final int kind;
    public final ChatActivity activity;
    public final Resource resource;

    public ResourceMessageSupplier(ChatActivity activity, Resource resource, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                ChatBinding binding = activity.binding;
                if (binding != null) {
                    // setText with an int treats it as a string resource id, so getMsgRes must
                    // return a valid id here.
                    binding.infoText.setText(resource.getMsgRes());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;

            default:
                int i = ChatActivity.DEFAULT_FLAG;
                int res = resource.getMsgRes();
                String msg = resource.getMsg();
                Object[] args = resource.getArgs();
                // getArgs must not be null, since its length is read. A copy of the array is
                // passed as the varargs, so the dialog never works on the resource's own array.
                BaseActivity.showErrorDialog(activity, res, msg, Arrays.copyOf(args, args.length));
                break;
        }

        return unit;
    }
}
