/*
 * Handles clicks on a ProfileGroupActivity by type: back, close, or opening the avatar screen for
 * the group shown. The avatar path reads the group from the view model's stateLiveData Resource
 * and proceeds only when the group has at least one avatar. It then passes a copy of the avatar
 * list along with a User built from the group's name and bio.
 */
package app.ui.handlers;

import android.os.Build;
import android.view.View;

import app.audio.player.ActivityTransitionHelper;
import app.avatar3.AvatarLauncher;
import app.profile.GroupViewModel;

import com.jalriren.chat.dating.massenger.model.entity.Group;
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.ProfileGroupActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

public final class ProfileGroupClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 dispatches back, 1 finishes the activity, and any other value opens
     * the avatars.
     */
    public final int type;
    public final ProfileGroupActivity activity;

    public ProfileGroupClickListener(ProfileGroupActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = type;
        ProfileGroupActivity activity = this.activity;
        switch (i) {
            case 0: {
                // Going through the dispatcher lets registered back callbacks run first, unlike
                // case 1, which finishes directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                activity.finish();
                break;
            }
            default: {
                // A null resource, data, group or avatar collection, or an empty avatar list, ends
                // the click with no effect.
                Resource resource = (Resource) activity.getViewModel().stateLiveData.getValue();
                if (resource != null) {
                    GroupProfile profile = (GroupProfile) resource.getData();
                    if (profile != null) {
                        Group group = profile.getGroup();
                        if (group != null) {
                            Collection collection = group.getAvatars();
                            if (collection != null && !collection.isEmpty()) {
                                AvatarLauncher companion2 = AvatarActivity.companion;
                                GroupViewModel viewModel = activity.getViewModel();
                                // The state is read a second time. If it is missing now, the view
                                // model's group field is used instead, and checkNotNullParameter
                                // throws if that is null too.
                                Resource currentResource = (Resource) viewModel.stateLiveData.getValue();
                                GroupProfile currentData;
                                Group currentGroup;
                                if (currentResource == null || (currentData = (GroupProfile) currentResource.getData()) == null || (currentGroup = currentData.getGroup()) == null) {
                                    currentGroup = viewModel.group;
                                }
                                Intrinsics.checkNotNullParameter(currentGroup, "group");
                                // The avatars are copied into a new ArrayList. Apart from name and
                                // bio, the User fields are fixed values.
                                activity.startActivity(AvatarLauncher.createAvatarIntent(companion2, activity, new ArrayList<>(currentGroup.getAvatars()), new User("", 1, currentGroup.getName(), currentGroup.getBio(), (byte) 1, new ArrayList<>(), 0L, "", User.PV_FREE, "", 0, 4f), 24));
                                // API 34 and later use the helper's transition override; earlier
                                // versions call overridePendingTransition with the two animation
                                // resources.
                                if (Build.VERSION.SDK_INT >= 34) {
                                    ActivityTransitionHelper.overrideOpenTransition(activity);
                                } else {
                                    activity.overridePendingTransition(2130771997, 2130772016);
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
