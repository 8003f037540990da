package app.compat

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R

/**
 * The app's notification channels (Android O and later): NotificationHelper builds one with
 * messagesChannel/alertsChannel/editsChannel and passes it through the apply/finish steps (callers
 * check the SDK level first).
 */
object ChannelSetup {

    /** Nothing is held between channels; each call builds its own. */
    fun begin() {}

    fun messagesChannel(id: String) =
            NotificationChannel(id, App.appContext.getString(R.string.app_messages_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT)

    fun alertsChannel(id: String) =
            NotificationChannel(id, App.appContext.getString(R.string.app_alerts_notification_channel_name), NotificationManager.IMPORTANCE_HIGH)

    fun editsChannel(id: String) =
            NotificationChannel(id, App.appContext.getString(R.string.app_edits_notification_channel_name), NotificationManager.IMPORTANCE_LOW)

    fun applyMessagesSettings(channel: NotificationChannel) {
        channel.description = App.appContext.getString(R.string.app_messages_notification_channel_description)
    }

    fun applyAlertsSettings(channel: NotificationChannel) {
        channel.description = App.appContext.getString(R.string.app_alerts_notification_channel_description)
        channel.enableVibration(true)
    }

    fun applySharedSettings(channel: NotificationChannel) {
        channel.enableLights(true)
        channel.lightColor = Color.BLUE
    }

    fun finishSharedSettings(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
    }

    fun applyEditsSettings(channel: NotificationChannel) {
        channel.description = App.appContext.getString(R.string.app_edits_notification_channel_description)
    }

    /** Edits arrive silently: no sound and no vibration. */
    fun applyEditsOptions(channel: NotificationChannel) {
        channel.setSound(null, null)
        channel.enableVibration(false)
    }

    fun applyEditsExtras(channel: NotificationChannel) {
        channel.setShowBadge(false)
    }

    fun finishEditsSettings(channel: NotificationChannel) {
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PRIVATE
    }
}
