/*
 * Dispatches taps on the profile screen by construction index. 0 opens a chat with the profile's
 * user, 1 opens the avatar screen when a profile is loaded, 2 shows a ContactListFragment bottom
 * sheet, and 3 shows a ChatCommentsFragment bottom sheet. Any other index sends a back press. Each
 * branch reads the activity's view model at tap time, so it acts on whichever profile is loaded
 * then. The sheets receive their inputs only through their argument bundles.
 */
package app.ui.handlers;

import android.os.Bundle;
import android.view.View;

import com.jalriren.chat.dating.massenger.model.entity.Contact;
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser;
import com.jalriren.chat.dating.massenger.model.entity.Profile;
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif;
import com.jalriren.chat.dating.massenger.model.entity.Resource;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;
import com.jalriren.chat.dating.massenger.view.ChatActivity;
import com.jalriren.chat.dating.massenger.view.ProfileActivity;

import app.avatar3.ChatNavigationHelper;

import app.chat.ui2.ChatCommentsFragment;
import app.chat.ui2.ContactListFragment;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileActivity activity;

    public ProfileActionClickListener(ProfileActivity profileActivity, int index) {
        this.index = index;
        this.activity = profileActivity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        OwnerUser ownerUser = null;
        ProfileActivity activity = this.activity;
        switch (index) {
            case 0:
                int DEFAULT_FLAGS = ProfileActivity.DEFAULT_FLAGS;
                int chatFlag = ChatActivity.DEFAULT_FLAG;
                // Builds the chat target from the view model's owner user at tap time. The null
                // and 12 arguments go to ChatNavigationHelper unchanged.
                ChatNavigationHelper.openChatWithOptions(activity, new Contact(activity.getViewModel().getOwnerUser2().getUser()), null, 12);
                return;
            case 1:
                int DEFAULT_FLAGS2 = ProfileActivity.DEFAULT_FLAGS;
                // With no profile loaded the tap does nothing, because requireProfile() is reached
                // only after hasProfile() returns true.
                if (activity.getViewModel().hasProfile()) {
                    AvatarActivity.Companion.start(activity, activity.getViewModel().requireProfile().getUser());
                    return;
                }
                return;
            case 2:
                int DEFAULT_FLAGS3 = ProfileActivity.DEFAULT_FLAGS;
                Resource resource = (Resource) activity.getViewModel().profile.getValue();
                String str = "";
                // The id falls back to an empty string when the resource, its data, its user or
                // the id itself is null. The sheet therefore always gets a non-null userId.
                if (resource != null) {
                    Profile profile = (Profile) resource.getData();
                    if (profile != null) {
                        OwnerUser user = profile.getUser();
                        if (user != null) {
                            str = user.get_id();
                            if (str == null) {
                                str = "";
                            }
                        }
                    }
                }
                ContactListFragment contactListFragment = new ContactListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("userId", str);
                bundle.putBoolean("isOwner", false);
                // comment_id is put as an explicit null, so the key exists in the bundle with no
                // value.
                bundle.putString("comment_id", null);
                contactListFragment.setArguments(bundle);
                contactListFragment.show(activity.getSupportFragmentManager(), "LikersBottomSheet");
                return;
            case 3:
                int DEFAULT_FLAGS4 = ProfileActivity.DEFAULT_FLAGS;
                Resource resource2 = (Resource) activity.getViewModel().profile.getValue();
                if (resource2 != null) {
                    Profile profile2 = (Profile) resource2.getData();
                    if (profile2 != null) {
                        // ownerUser stays null when no profile data is loaded. That null still
                        // goes into the bundle for the sheet to handle.
                        ownerUser = profile2.getUser();
                    }
                }
                // profileNotif can be null, and it is passed into the bundle as it is.
                ProfileNotif profileNotif = activity.getViewModel().profileNotif;
                ChatCommentsFragment chatCommentsFragment = new ChatCommentsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("profileUser", ownerUser);
                bundle2.putBoolean("isOwner", false);
                bundle2.putParcelable("profileNotif", profileNotif);
                chatCommentsFragment.setArguments(bundle2);
                chatCommentsFragment.show(activity.getSupportFragmentManager(), "CommentsBottomSheet");
                return;
            default:
                int DEFAULT_FLAGS5 = ProfileActivity.DEFAULT_FLAGS;
                // Routes through the back-press dispatcher rather than calling finish(), so any
                // registered back callbacks get the event first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
