/*
 * Dispatches clicks on ProfileOwnerActivity's views by a type fixed at construction, over seven
 * paths: avatar menu or picker, back, edit profile, likers sheet, settings, comments sheet, and
 * avatar screen. Most paths read the profile from the view model's profile LiveData, and they
 * treat a missing Resource or missing data differently: one does nothing, others fall back to an
 * empty id or a null user. Two paths start screens through the activity's result launchers instead
 * of startActivity, so their results come back to those launchers' callbacks.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.audio.player.ActivityTransitionHelper;
import app.avatar3.AvatarLauncher;
import app.binding.ProfileBinding;
import app.chat.ui2.ChatCommentsFragment;
import app.chat.ui2.ContactListFragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.PopupMenu;
import app.crown.MediaUtils;
import app.media.MediaPickerLauncher;
import app.profile.ProfileViewModel2;

import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.EditProfileActivity;
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity;
import com.jalriren.chat.dating.massenger.view.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ProfileOwnerClickListener implements View.OnClickListener {
    public final ProfileOwnerActivity activity;
    public final int type;

    public ProfileOwnerClickListener(ProfileOwnerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int type = this.type;
        ProfileOwnerActivity activity = this.activity;

        switch (type) {
            // With avatars, a popup menu anchored on the badge is shown and handled by a
            // ProfileOwnerResultListener, whose menu handling ignores its type. With no avatars,
            // the media picker is launched at once.
            case 0: {
                ProfileViewModel2 viewModel = activity.getViewModel();

                boolean hasAvatars = viewModel.hasAvatars();

                if (hasAvatars) {
                    ProfileBinding binding = activity.binding;

                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    PopupMenu menu = MediaUtils.inflateMenuWithIcons(activity, binding.badge, 2131689487);
                    menu.setOnMenuItemClickListener(new ProfileOwnerResultListener(activity, 3));
                    menu.show();

                } else {

                    MediaPickerLauncher.launch(
                            activity,
                            false,
                            false,
                            null
                    );
                }

                break;
            }
            case 1: {
                // Routes through the back dispatcher so that registered callbacks run before the
                // default back action.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 2: {
                ProfileViewModel2 viewModel = activity.getViewModel();

                // If the profile or its data has not loaded yet, the click does nothing. If the
                // loaded profile has no user, checkNotNullParameter throws.
                Resource resource = (Resource) viewModel.profile.getValue();
                if (resource != null) {
                    Profile profile = (Profile) resource.getData();
                    if (profile != null) {
                        // The edit screen is started through galleryPickerLauncher, not
                        // startActivity, so its result comes back to that launcher's callback.
                        ActivityResultLauncher galleryPickerLauncher = activity.galleryPickerLauncher;
                        OwnerUser ownerUser = profile.getUser();

                        Intrinsics.checkNotNullParameter(ownerUser, "ownerUser");

                        Intent intent = new Intent(
                                activity,
                                EditProfileActivity.class
                        );

                        intent.putExtra("ownerUser", ownerUser);

                        intent.putExtra("isChangeName", false);

                        galleryPickerLauncher.launch(intent);
                    }
                }
                break;
            }
            case 3: {
                ProfileViewModel2 viewModel = activity.getViewModel();

                Resource resource = (Resource) viewModel.profile.getValue();

                Profile profile;
                OwnerUser ownerUser;
                String userId;
                // Any missing link from resource to user id falls back to an empty string, so the
                // likers sheet always opens, unlike the edit path.
                if (resource == null || (profile = (Profile) resource.getData()) == null
                        || (ownerUser = profile.getUser()) == null || (userId = ownerUser.get_id()) == null) {
                    userId = "";
                }

                ContactListFragment likersSheet = new ContactListFragment();

                Bundle bundle = new Bundle();
                bundle.putString("userId", userId);
                bundle.putBoolean("isOwner", true);

                // comment_id is stored as null, so the key is present but holds no value.
                bundle.putString("comment_id", null);

                likersSheet.setArguments(bundle);

                likersSheet.show(activity.getSupportFragmentManager(), "LikersBottomSheet");

                break;
            }
            case 4: {
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                break;
            }
            case 5: {
                ProfileViewModel2 viewModel = activity.getViewModel();

                Resource resource = (Resource) viewModel.profile.getValue();
                Profile localProfile;
                OwnerUser profileUser;

                // Here a missing profile becomes a null profileUser instead of ending the click,
                // and the comments sheet still opens.
                if (resource != null && (localProfile = (Profile) resource.getData()) != null) {
                    profileUser = localProfile.getUser();
                } else {
                    profileUser = null;
                }

                ChatCommentsFragment commentsSheet = new ChatCommentsFragment();

                Bundle bundle = new Bundle();

                bundle.putParcelable("profileUser", profileUser);
                bundle.putBoolean("isOwner", true);
                bundle.putParcelable("profileNotif", null);

                commentsSheet.setArguments(bundle);

                commentsSheet.show(activity.getSupportFragmentManager(), "CommentsBottomSheet");

                break;
            }
            // Any type other than 0 to 5 lands here. With avatars, the avatar screen opens through
            // mediaPickerLauncher with a copy of the owner's avatar list; otherwise the badge's
            // click handler is triggered programmatically.
            default: {
                ProfileViewModel2 viewModel = activity.getViewModel();

                boolean hasAvatars = viewModel.hasAvatars();

                if (hasAvatars) {
                    ActivityResultLauncher mediaPickerLauncher = activity.mediaPickerLauncher;
                    AvatarLauncher companion2 = AvatarActivity.companion;

                    // checkNotNullParameter throws if the owner has no user object.
                    User profileUser = activity.getViewModel().getOwnerUser2().getUser();

                    Intrinsics.checkNotNullParameter(profileUser, "user");

                    mediaPickerLauncher.launch(AvatarLauncher.createAvatarIntent(companion2, activity, new ArrayList<>(profileUser.getAvatars()), profileUser, 8));

                    // API 34 and later use the helper's alternate open transition. Older versions
                    // call overridePendingTransition just after the launch, which is where it has
                    // to be called to apply to the new screen.
                    if(Build.VERSION.SDK_INT >= 34) {
                        ActivityTransitionHelper.overrideOpenTransitionAlt(
                                activity
                        );
                    } else {
                        activity.overridePendingTransition(2130771997, 2130772016);
                    }
                } else {
                    ProfileBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.badge.callOnClick();
                }
            }
        }
    }
}
