package app.call

import androidx.fragment.app.FragmentActivity
import app.media.MediaPickerLauncher

/**
 * The chat's media picker (ChatActionHandler kinds 12 and 16): MediaPickerFragment over the chat,
 * which takes the picked media as GalleryCallbacks. Several photos, and videos where the owner may
 * send them, go to the contact (contactUid: the picker's camera tile tells the contact what the
 * camera does); a single pick is the chat's wallpaper (pickTheme, ChatActivity.onMediaSelected). The
 * last argument is the default-arguments mask of the picker launch the chat was built against (the
 * profile screens pass it to MediaPickerLauncher.launch the same way); it is not read.
 */
object CallLauncher {
    @JvmStatic
    fun start(activity: FragmentActivity, isMultiple: Boolean, pickVideo: Boolean, contactUid: String?, defaults: Int) {
        MediaPickerLauncher.launch(activity, isMultiple, false, contactUid, pickTheme = !isMultiple, pickVideo = pickVideo)
    }
}
