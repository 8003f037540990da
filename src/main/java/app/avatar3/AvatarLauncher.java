package app.avatar3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.audio.player.ActivityTransitionHelper;

import com.jalriren.chat.dating.massenger.model.entity.User;
import com.jalriren.chat.dating.massenger.view.AvatarActivity;

import java.util.ArrayList;

/**
 * Opens the avatar viewer (AvatarActivity's companion): createAvatarIntent builds its intent and
 * openAvatars starts it. The library roles R8 merged into this class (measurement flags, vision
 * pipeline, packet keys, seek and component glue) are in app.avatar3.roles.AvatarLauncher.
 */
public final class AvatarLauncher {
    public final int kind;

    public AvatarLauncher(int i) {
        this.kind = i;
    }

    /**
     * Example: openAvatars passes 24 (0x18), which has bit 0x10 set, so owner is false. The viewer
     * always opens at index 0.
     */
    public static Intent createAvatarIntent(AvatarLauncher avatarLauncher, Context context, ArrayList arrayList, User user, int i) {
        // bit 0x10 in i clears the owner flag
        boolean owner = (i & 16) == 0;
        Intent intent = new Intent(context, AvatarActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("selectedIndex", 0);
        intent.putStringArrayListExtra("avatarList", arrayList);
        intent.putExtra("owner", owner);
        return intent;
    }

    /**
     * The avatar list is copied, so the intent does not share the user's list.
     */
    public final void openAvatars(Context context, User user) {
        context.startActivity(createAvatarIntent(this, context, new ArrayList(user.getAvatars()), user, 24));
        // A transition is applied only for an Activity context. API 34 and later go through
        // A0.A_2.o, and older versions use overridePendingTransition.
        if (context instanceof Activity) {
            if (Build.VERSION.SDK_INT >= 34) {
                ActivityTransitionHelper.overrideOpenTransition((Activity) context);
            } else {
                ((Activity) context).overridePendingTransition(2130771997, 2130772016);
            }
        }
    }

    /** openAvatars under the name ActionClickListener calls. */
    public final void start(Context context, User user) {
        openAvatars(context, user);
    }
}
