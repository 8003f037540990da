package util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.annotation.RequiresApi
import app.core.AppContextHolder
import com.jalriren.chat.dating.massenger.R

/**
 * The API 26 notification-channel calls of UploadVideoMsgWorker: the file-transfer channel, on the
 * same id as the worker's notifications, quiet (low importance, no sound or vibration), no badge,
 * shown on the lock screen.
 */
@RequiresApi(26)
object BaseMessageHolder {
    private var channelId = ""

    /** Reads the channel id the worker's notifications use. */
    @JvmStatic
    fun prepare() {
        channelId = AppContextHolder.appContext.getString(R.string.notification_image_message_in_progress_channel_id)
    }

    @JvmStatic
    fun createChannel(name: String): NotificationChannel =
        NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW)

    @JvmStatic
    fun configure(channel: NotificationChannel) {
        channel.description = channel.name.toString()
    }

    @JvmStatic
    fun configureAlerts(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }

    @JvmStatic
    fun configureDisplay(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    @JvmStatic
    fun configureVisibility(channel: NotificationChannel) {
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
