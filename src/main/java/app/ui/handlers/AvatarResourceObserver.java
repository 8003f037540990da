/*
 * Reacts to each state of an avatar-list request, remembering the pager position the observer was
 * created for. One state shows a progress dialog, and one passes the message resource and a
 * ResourceHandler to the activity's auth-result handling. The last dismisses the dialog, publishes
 * the new list as the activity result, and then either closes the screen when the list is empty or
 * reports the page at the stored position as removed.
 */
package app.ui.handlers;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.AvatarBinding;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import app.audio.player.ActionRunnable;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarResourceObserver implements Observer {
    public final AvatarActivity activity;
    public final int position;

    public AvatarResourceObserver(AvatarActivity avatarActivity, int position) {
        this.activity = avatarActivity;
        this.position = position;
    }

    @Override
    public final void onChanged(Object obj) {
        int position = this.position;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(resource, "res");
        Resource.Status status = resource.getStatus();
        int ordinal = status.ordinal();
        AvatarActivity avatarActivity = this.activity;
        // Branches go by the enum's ordinal, so reordering the Resource.Status constants would
        // change which branch each state takes.
        switch (ordinal) {
            case 2:
                BaseActivity.showProgressDialog(avatarActivity);
                return;
            case 1:
                avatarActivity.handleAuthResult(resource.getMsgRes(), new ResourceHandler(avatarActivity, 0, resource));
                return;
            case 0:
                AppCompatDialog loadingDialog = avatarActivity.dialog;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // The new list replaces the activity's copy before the result is built, so the
                // intent and the empty check below both see the new data.
                avatarActivity.avatarList = (List) resource.getData();
                Intent intent = new Intent();
                List avatars;
                // The extra requires an ArrayList, so the list is copied; a null list is sent as
                // an empty one.
                intent.putStringArrayListExtra("avatarList", new ArrayList<>((avatars = avatarActivity.avatarList) == null ? EmptyList.INSTANCE : avatars));
                // -1 is Activity.RESULT_OK.
                avatarActivity.setResult(-1, intent);
                List avatars2 = avatarActivity.avatarList;
                // A null list still sets the result but does not finish; only a non-null list of
                // size 0 closes the screen.
                if (avatars2 != null && avatars2.isEmpty()) {
                    avatarActivity.finish();
                    return;
                }
                try {
                    AvatarPagerAdapter pagerAdapter = avatarActivity.pagerAdapter;
                    if (pagerAdapter != null) {
                        // Exactly one page, at the position this observer was created with, is
                        // reported removed.
                        pagerAdapter.notifyItemRangeRemoved(position, 1);
                    }
                    AvatarBinding binding = avatarActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2) binding.pager).post(new ActionRunnable(5, avatarActivity));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    avatarActivity.finish();
                    return;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
