/*
 * Serves an EditProfileActivity in two roles. As a popup-menu listener it acts on two item ids. As
 * an activity-result callback it passes a returned avatar list to the activity's view model.
 */
package app.ui.handlers;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;

import app.media.MediaPickerLauncher;

import com.jalriren.chat.dating.massenger.view.EditProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EditProfileMenuResultListener implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback<ActivityResult> {
    public final EditProfileActivity _template;

    public EditProfileMenuResultListener(EditProfileActivity editProfileActivity) {
        this._template = editProfileActivity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = (ActivityResult) result;
        Intrinsics.checkNotNullParameter(activityResult, "result");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancel, or a result without a data
        // intent, is ignored and leaves the avatars as they were.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                _template.getViewModel().updateAvatars(intent.getStringArrayListExtra("avatarList"));
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        EditProfileActivity editProfileActivity = this._template;
        // Only these two item ids do anything. Any other id falls through, yet the method still
        // returns true, so every click counts as handled.
        if (itemId == 2131362043) {
            MediaPickerLauncher.launch(editProfileActivity, false, false, null);
        } else if (itemId == 2131362100) {
            String message = editProfileActivity.getString(2131951667);
            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            EditProfileTask task = new EditProfileTask(editProfileActivity, 3);

            editProfileActivity.showConfirmDialog(2131951808, message, task);
        }
        return true;
    }
}
