package app.call

import android.app.Activity
import android.content.Intent
import com.jalriren.chat.dating.massenger.view.CameraActivity

/**
 * Opens the in-app camera for a result (requestCode): "pick" as the caller asks, "hasVideo" when
 * video may be recorded too, and "contactUid" when the contact should see the camera's state.
 */
object CallLauncher {
    @JvmStatic
    fun start(activity: Activity, pick: Boolean, videoAllowed: Boolean, contactUid: String?, requestCode: Int) {
        val intent = Intent(activity, CameraActivity::class.java)
        intent.putExtra("pick", pick)
        intent.putExtra("hasVideo", videoAllowed)
        intent.putExtra("contactUid", contactUid)
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }
}
