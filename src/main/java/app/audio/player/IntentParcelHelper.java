package app.audio.player;

import android.content.Intent;

import androidx.annotation.RequiresApi;

import com.jalriren.chat.dating.massenger.model.entity.User;

/** The API 33 typed reads of parcelable extras; callers use the untyped read below API 33. */
public final class IntentParcelHelper {
    private IntentParcelHelper() {
    }

    /** The "user" extra, or null when the intent has none. */
    @RequiresApi(33)
    public static User getUserExtra(Intent intent) {
        return intent.getParcelableExtra("user", User.class);
    }

    /** The same read, as PhotoActivity names it. */
    @RequiresApi(33)
    public static User getParcelable(Intent intent) {
        return getUserExtra(intent);
    }

    /** The same read, as AvatarActivity names it. */
    @RequiresApi(33)
    public static User getUser(Intent intent) {
        return getUserExtra(intent);
    }
}
