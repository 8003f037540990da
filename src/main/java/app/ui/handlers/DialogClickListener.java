/*
 * Dialog button listener whose constructor integer picks what a click does and whose paired target
 * object is what it acts on; the target must have the type the chosen case casts it to, or the
 * click throws ClassCastException. The cases run a given Function0, show MainActivity's exit
 * prompt with false, run a profile view-model operation and observe its result, finish the
 * activity with those below it in the task sharing its affinity, or open the system app-details
 * page for this app. Any other type ignores the click, and the button index is never read.
 */
package app.ui.handlers;

import app.core.DialogHelper;
import app.permission.BoundedLinkedHashMap;
import app.permission.PermissionUtils;
import app.setup.ModuleProvider;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.jalriren.chat.dating.massenger.view.MainActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;

    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) obj;
                // A null function makes the click a no-op.
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) obj;
                int i2 = MainActivity.NO_FLAG;
                mainActivity.showExitPrompt(Boolean.FALSE);
                break;
            case 2:
                ProfileOwnerActivity profileOwnerActivity = (ProfileOwnerActivity) obj;
                int i3 = ProfileOwnerActivity.defaultState;
                final int i4 = 1;
                // The operation's result is passed to DialogHelper.observe with the activity as
                // owner and a ProfileObserver of type 1 as handler.
                DialogHelper.observe(profileOwnerActivity.getViewModel().execute(new ModuleProvider(13)), profileOwnerActivity, new ProfileObserver(profileOwnerActivity, i4));
                break;
            case 3:
                ((FragmentActivity) obj).finishAffinity();
                break;
            case 4:
                Context context = (Context) obj;
                BoundedLinkedHashMap pendingRequests = PermissionUtils.pendingRequests;
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a "package:" URI from the app's own package name, e.g. "package:a.b" for
                // package a.b.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                context.startActivity(intent);
                break;
        }
    }
}
