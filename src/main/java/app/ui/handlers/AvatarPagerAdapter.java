/*
 * Feeds a ViewPager2 with one PhotoViewerFragment per entry of the activity's avatarList. The list
 * is read fresh on every call, so a null list shows no pages. Page IDs are the hash codes of the
 * avatar strings, and containsItem rebuilds them the same way, which lets FragmentStateAdapter
 * keep or drop saved fragments when the list changes.
 */
package app.ui.handlers;

import app.core.AppContextHolder;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jalriren.chat.dating.massenger.App;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;

import app.chat.ui2.PhotoViewerFragment;
import kotlin.collections.CollectionsKt;
import app.strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class AvatarPagerAdapter
        extends FragmentStateAdapter {

    public final AvatarActivity activity;

    public AvatarPagerAdapter(AvatarActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        List<String> avatars = this.activity.avatarList;
        return avatars != null
                ? avatars.size()
                : 0;
    }

    @Override
    public long getItemId(int position) {
        List<String> avatars = this.activity.avatarList;
        String avatar = avatars != null
                ? avatars.get(position)
                : null;

        // The ID follows the avatar string, not its index, so an avatar that moves keeps its
        // fragment. It must match how containsItem builds its IDs.
        return avatar != null
                ? avatar.hashCode()
                : 0;
    }

    @Override
    public boolean containsItem(long itemId) {
        List<String> avatars = this.activity.avatarList;

        if (avatars != null) {
            // The ID list is sized from the avatar list.
            ArrayList<Long> ids =
                    new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(avatars, 10));

            for (String url : avatars) {
                ids.add((long) url.hashCode());
            }

            return ids.contains(itemId);
        }

        // A null list reports that it holds no item, so every saved fragment is dropped.
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        Context context = App.context;

        String baseUrl =
                AppContextHolder.getBaseUrl();

        List<String> avatars = activity.avatarList;

        String avatar = avatars != null
                ? avatars.get(position)
                : null;

        // A missing entry becomes an empty path, so a URL is still built.
        if (avatar == null) {
            avatar = "";
        }

        // The fragment's "uri" argument comes from passing the base URL, the avatar path and
        // "&large=true" to StringUtils.concat.
        String imageUrl = StringUtils.concat(
                        baseUrl,
                        avatar,
                        "&large=true"
                )
                ;

        Fragment fragment = new PhotoViewerFragment();

        Bundle args = new Bundle();
        args.putString("uri", imageUrl);

        fragment.setArguments(args);

        return fragment;
    }
}
