/*
 * Handles clicks on the avatar screen, with one listener class serving three buttons chosen by the
 * action number given at construction. Action 0 runs the fullscreen helper's task, action 1 asks
 * for confirmation through a dialog, and any other value acts like the system back button.
 */
package app.ui.handlers;

import android.view.View;

import app.setup.TaskRunner;
import app.work.FullscreenHelper;
import com.jalriren.chat.dating.massenger.R;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickListener implements View.OnClickListener {
    public final int action;
    public final AvatarActivity activity;

    public AvatarClickListener(AvatarActivity avatarActivity, int action) {
        this.action = action;
        this.activity = avatarActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AvatarActivity avatarActivity = this.activity;
        switch (action) {
            case 0:
                FullscreenHelper fullScreenHelper = avatarActivity.fullScreenHelper;
                // fullScreenHelper is a late-initialised property; reading it before it is set
                // throws UninitializedPropertyAccessException, so the throw null after it is never
                // reached.
                if (fullScreenHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fullScreenHelper");
                    throw null;
                }
                // taskRunner may be null. The click then does nothing.
                Runnable taskRunner = fullScreenHelper.taskRunner;
                if (taskRunner != null) {
                    taskRunner.run();
                    return;
                }
                return;
            case 1:
                String string = avatarActivity.getString(R.string.dialog_delete_avatar_message);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The message is loaded from resources first because showConfirmDialog takes it as
                // a String, while the title is passed as a resource ID; TaskRunner(1, activity) is
                // handed to the dialog as its callback.
                avatarActivity.showConfirmDialog(R.string.dialog_delete_avatar_title, string, new TaskRunner(1, avatarActivity));
                return;
            default:
                // Going through the back-pressed dispatcher lets any registered back callbacks run
                // first, instead of calling finish directly.
                avatarActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
