/*
 * Serves ProfileOwnerActivity as its swipe-refresh, activity-result and popup-menu listener at
 * once; the type only chooses how results are read. Type 1 takes an avatar list from the result,
 * and every other type reads an updated OwnerUser. Refresh and menu clicks behave the same for
 * every type.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.media.MediaPickerLauncher;
import app.profile.ProfileViewModel2;

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfileOwnerResultListener implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback, PopupMenu.OnMenuItemClickListener {

    public final int type;
    public final ProfileOwnerActivity activity;

    public ProfileOwnerResultListener(ProfileOwnerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The owner's profile reloads the same way, whatever the type.
        activity.getViewModel().postNotif(null, true);
    }

    @Override
    public void onActivityResult(Object result) {
        int i = this.type;
        ProfileOwnerActivity activity = this.activity;
        ActivityResult activityResult = (ActivityResult) result;

        switch (i) {
            case 1: {
                Intrinsics.checkNotNullParameter(activityResult, "result");

                // Only RESULT_OK (-1) with a data intent updates the avatars. If the avatarList
                // extra is absent, null is still passed to updateAvatars.
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data != null) {

                        ArrayList<String> stringArrayList = data.getStringArrayListExtra("avatarList");

                        ProfileViewModel2 viewModel = activity.getViewModel();
                        viewModel.updateAvatars(stringArrayList);
                    }
                }
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(activityResult, "result");

                // The data is read before the result code is checked, but it is only used on
                // RESULT_OK.
                Intent data = activityResult.getData();
                if (activityResult.getResultCode() == -1) {
                    // The typed getParcelableExtra overload exists from API 33; older versions use
                    // the untyped call and a cast. Either way, a missing extra leaves the profile
                    // unchanged.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (data != null) {
                            OwnerUser user = data.getParcelableExtra("ownerUser", OwnerUser.class);
                            if (user != null) {
                                activity.getViewModel().updateProfileUser(user);
                            }
                        }
                    } else if (data != null) {
                        OwnerUser profileUser = (OwnerUser) data.getParcelableExtra("ownerUser");
                        if (profileUser != null) {
                            activity.getViewModel().updateProfileUser(profileUser);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        ProfileOwnerActivity activity = this.activity;
        // Uses the same two item ids as the edit-profile menu. The second asks for confirmation
        // through the activity's dialog with a ProfileLoadAction of type 0. Any other id is
        // ignored but still reported as handled.
        if (itemId == 2131362043) {
            MediaPickerLauncher.launch(
                    activity,
                    false,
                    false,
                    null
            );
        } else if (itemId == 2131362100) {
            String message = activity.getString(2131951667);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            ProfileLoadAction task = new ProfileLoadAction(activity, 0);
            activity.showConfirmDialog(2131951808, message, task);
        }
        return true;
    }
}
