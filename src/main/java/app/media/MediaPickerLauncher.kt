package app.media

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.chat.ui2.MediaPickerFragment

/**
 * Opens the media picker sheet over a screen, with the options MediaPickerFragment reads from its
 * arguments. The picked media reach the screen through GalleryCallbacks (the host implements it). The
 * tag is the one the camera tile looks the sheet up by (CameraViewInstaller).
 */
object MediaPickerLauncher {
    @JvmStatic
    @JvmOverloads
    fun launch(
        activity: FragmentActivity,
        isMultiple: Boolean,
        hasGalleryCrop: Boolean,
        contactUid: String?,
        forceCircleCrop: Boolean = false,
        resultOnFragment: Boolean = false,
        pickTheme: Boolean = false,
        pickVideo: Boolean = false,
    ) {
        val picker = MediaPickerFragment()
        picker.arguments = Bundle().apply {
            putBoolean("isMultiple", isMultiple)
            putBoolean("hasGalleryCrop", hasGalleryCrop)
            putBoolean("forceCircleCrop", forceCircleCrop)
            putBoolean("resultOnFragment", resultOnFragment)
            putBoolean("pickTheme", pickTheme)
            putString("contactUid", contactUid)
            // Read by the picker's GalleryViewModel: videos are listed too.
            putBoolean("pickVideo", pickVideo)
        }
        picker.show(activity.supportFragmentManager, "MediaPickerBottomSheet")
    }
}
