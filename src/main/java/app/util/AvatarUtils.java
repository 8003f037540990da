package app.util;

import android.content.Context;

import coil.ImageLoader;
import coil.request.ImageRequest;

import io.getstream.avatarview.AvatarView;

import java.util.List;

/**
 * Loads a group's avatars into its AvatarView (ActivityCallback's group profile); the stand-in view
 * shows the first of them, through Coil.
 */
public final class AvatarUtils {
    private static ImageLoader imageLoader;

    private AvatarUtils() {
    }

    public static void setAvatars(AvatarView view, List<String> urls) {
        if (urls.isEmpty()) {
            view.setImageDrawable(null);
            return;
        }
        Context context = view.getContext();
        if (imageLoader == null) {
            imageLoader = new ImageLoader.Builder(context.getApplicationContext()).build();
        }
        imageLoader.enqueue(new ImageRequest.Builder(context).data(urls.get(0)).target(view).build());
    }
}
