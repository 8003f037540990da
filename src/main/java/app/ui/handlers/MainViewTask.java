/*
 * Deferred UI updates for the main screen, each a no-argument function that applies a stored
 * Resource according to a task number. Tasks 0 and 1 push the Resource's list into the groups or
 * online-list adapter, and task 2 turns the loading-dots view into a static message styled like
 * message text. Every other number shows an error dialog built from the Resource's message ID,
 * text and arguments. Tasks 0 to 2 check the late-initialised adapter or binding they need and
 * throw if it has not been set.
 */
package app.ui.handlers;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.chat.adapter.BaseItemAdapter;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.MainActivity;
import app.binding.DrawerScreenBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainViewTask implements Function0 {
    public final int taskId;
    public final MainActivity activity;
    /**
     * Tasks 0 and 1 read only its data; the others read its message resource, and tasks 3 and up
     * also its message text and arguments.
     */
    public final Resource resource;

    public MainViewTask(MainActivity mainActivity, Resource resource, int taskId) {
        this.taskId = taskId;
        this.activity = mainActivity;
        this.resource = resource;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Resource resource = this.resource;
        MainActivity mainActivity = this.activity;
        switch (this.taskId) {
            case 0:
                BaseItemAdapter groupsAdapter = mainActivity.groupsAdapter;
                if (groupsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("groupsAdapter");
                    throw null;
                }
                // The data is cast to List unchecked; null data is passed to restoreSelection as
                // is.
                groupsAdapter.restoreSelection((List) resource.getData());
                return unit;
            case 1:
                BaseItemAdapter onlineListAdapter = mainActivity.onlineListAdapter;
                if (onlineListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onlineListAdapter");
                    throw null;
                }
                onlineListAdapter.restoreSelection((List) resource.getData());
                return unit;
            case 2:
                DrawerScreenBinding drawerScreenBinding = mainActivity.binding;
                if (drawerScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The dots view is switched from animated loading to a plain message: animation
                // off, then size, color, font and finally the text.
                drawerScreenBinding.loadingDots.setDotingEnabled(false);
                DrawerScreenBinding drawerScreenBinding2 = mainActivity.binding;
                if (drawerScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching getDimension, which returns
                // pixels.
                drawerScreenBinding2.loadingDots.setTextSize(0, mainActivity.getResources().getDimension(R.dimen.message_text_size));
                DrawerScreenBinding drawerScreenBinding3 = mainActivity.binding;
                if (drawerScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = drawerScreenBinding3.loadingDots;
                TypedValue typedValue = new TypedValue();
                // resolveRefs true follows references, so for a plain color data holds the color
                // value itself.
                mainActivity.getTheme().resolveAttribute(R.attr.messageTextColor, typedValue, true);
                textView.setTextColor(typedValue.data);
                DrawerScreenBinding drawerScreenBinding4 = mainActivity.binding;
                if (drawerScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                drawerScreenBinding4.loadingDots.setTypeface(ResourcesCompat.getFont(mainActivity, R.font.rubik_normal));
                DrawerScreenBinding drawerScreenBinding5 = mainActivity.binding;
                if (drawerScreenBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // getMsgRes is used as a string resource ID, so the int overload of setText loads
                // the text.
                drawerScreenBinding5.loadingDots.setText(resource.getMsgRes());
                return unit;
            // Tasks 3, 4, 5 and any other number, negatives included, all show the same error
            // dialog.
            case 3:
                int instance = MainActivity.INSTANCE;
                int msgRes = resource.getMsgRes();
                String msg = resource.getMsg();
                Object[] args = resource.getArgs();
                // The args are copied into a new array for the varargs parameter; null args would
                // throw here.
                BaseActivity.showErrorDialog(mainActivity, msgRes, msg, Arrays.copyOf(args, args.length));
                return unit;
            case 4:
                int instance2 = MainActivity.INSTANCE;
                int msgRes2 = resource.getMsgRes();
                String msg2 = resource.getMsg();
                Object[] args2 = resource.getArgs();
                BaseActivity.showErrorDialog(mainActivity, msgRes2, msg2, Arrays.copyOf(args2, args2.length));
                return unit;
            case 5:
                int instance3 = MainActivity.INSTANCE;
                int msgRes3 = resource.getMsgRes();
                String msg3 = resource.getMsg();
                Object[] args3 = resource.getArgs();
                BaseActivity.showErrorDialog(mainActivity, msgRes3, msg3, Arrays.copyOf(args3, args3.length));
                return unit;
            default:
                int instance4 = MainActivity.INSTANCE;
                int msgRes4 = resource.getMsgRes();
                String msg4 = resource.getMsg();
                Object[] args4 = resource.getArgs();
                BaseActivity.showErrorDialog(mainActivity, msgRes4, msg4, Arrays.copyOf(args4, args4.length));
                return unit;
        }
    }
}
