package app.util;

import io.getstream.avatarview.AvatarView;

import java.util.List;

/**
 * Loads a group's avatars into its AvatarView (ActivityCallback's group profile): the collage of
 * AvatarLoader.
 */
public final class AvatarUtils {
    private AvatarUtils() {
    }

    public static void setAvatars(AvatarView view, List<String> urls) {
        // No avatars: nothing to compose, the view is cleared
        if (urls.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        AvatarLoader.load(view, urls);
    }
}
