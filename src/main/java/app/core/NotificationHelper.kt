package app.core

import app.ui.handlers.avatar
import app.ui.handlers.isPvRequest
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.preference.PreferenceManager

import app.avatar3.ChatNavigationHelper
import app.compat.ChannelSetup
import app.imaging.BitmapShapes

import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import com.jalriren.chat.dating.massenger.view.ProfileActivity
import com.jalriren.chat.dating.massenger.view.ProfileOwnerActivity

import java.net.URL
import java.net.URLConnection

/**
 * Helper class to manage all notification related operations (creating channels, showing
 * notifications).
 */
object NotificationHelper {

    /**
     * Create the "messages" notification channel
     *
     * @param context Context to use for create the notification channel
     */
    @JvmStatic
    fun createMessagesChannel(context: Context) {
        // Channels exist only from Android O. Below it this does nothing. Re-creating an existing
        // id does not change the importance the user already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.begin()
            val id = context.getString(R.string.app_messages_notification_channel_id)
            val newMessageNotificationChannel = ChannelSetup.messagesChannel(id)

            ChannelSetup.applyMessagesSettings(newMessageNotificationChannel)
            ChannelSetup.applySharedSettings(newMessageNotificationChannel)
            ChannelSetup.finishSharedSettings(newMessageNotificationChannel)

            getNotificationManager(context).createNotificationChannel(newMessageNotificationChannel)
        }
    }

    /**
     * Create the "alerts" notification channel
     *
     * @param context Context to use for create the notification channel
     */
    @JvmStatic
    fun createAlertsChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSetup.begin()
            val id = context.getString(R.string.app_alerts_notification_channel_id)
            val newMessageNotificationChannel = ChannelSetup.alertsChannel(id)

            ChannelSetup.applyAlertsSettings(newMessageNotificationChannel)
            ChannelSetup.applySharedSettings(newMessageNotificationChannel)
            ChannelSetup.finishSharedSettings(newMessageNotificationChannel)

            getNotificationManager(context).createNotificationChannel(newMessageNotificationChannel)
        }
    }

    /**
     * Creates and shows a notification with given title, details, image and intent
     *
     * @param context Context to use for creating and showing the notification
     * @param title Title of the notification
     * @param details Details of the notification
     * @param image Image url of the notification
     * @param intent Intent to open when user taps on the notification
     * @param id Numerical id for this notification
     */
    @JvmStatic
    fun showNotification(context: Context, title: String, details: String, image: String?, intent: Intent, id: Int) {
        // A unique data URI per call makes each intent distinct. With request code 0 and
        // FLAG_UPDATE_CURRENT, equal intents would share one PendingIntent and overwrite each
        // other's extras.
        intent.data = Uri.parse("custom://" + System.currentTimeMillis())
        // FLAG_IMMUTABLE is needed because Android 12+ requires every PendingIntent to declare its
        // mutability.
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, context.getString(R.string.app_messages_notification_channel_id))

        builder.setSmallIcon(R.drawable.ic_logo)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val style = NotificationCompat.BigTextStyle()
        // The expanded text uses the longer string. For example, a 10-character title and
        // 40-character details show the details.
        style.bigText(if (title.length > details.length) title else details)
        builder.setStyle(style)
        builder.setContentTitle(title)
        builder.setContentText(details)

        // The image path is appended to App.server. Any load or decode failure is only logged, and
        // the notification is still shown without a large icon.
        if (!image.isNullOrEmpty()) {
            try {
                val urlWithToken = URL(App.server + image)
                val connection = openImageConnection(urlWithToken)
                // The download runs on the calling thread, so callers must not be on the main
                // thread.
                val input = connection.getInputStream()
                val bitmap: Bitmap = BitmapFactory.decodeStream(input)
                builder.setLargeIcon(BitmapShapes.round(bitmap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Posting again with the same id replaces the earlier notification.
        getNotificationManager(context).notify(id, builder.build())
    }

    /**
     * Create and show the proper "New message" notification for given [Message], [Contact] and [Contact]
     *
     * @param context Context to use for create and show the notification
     * @param message Message which we need to show its notification
     * @param contact Contact related to this message
     */
    @JvmStatic
    fun notifyMessage(context: Context, message: Message, contact: Contact, user: Contact?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Notifications are on unless the user turned them off. A pv request is also skipped when
        // user is null or muted.
        if (!prefs.getBoolean("pref_notifs", true) || contact.muted || (contact.isPvRequest && (user == null || user.muted))) {
            return  //no push notif for muted contacts etc
        }

        val type = message.type
        // This mutates the passed message: voice, image, location and video types get placeholder
        // text, and all other types keep their own text.
        if (type.toInt() == 16) {
            message.text = context.getString(R.string.msg_notif_voice)
        } else if (type.toInt() == 2) {
            message.text = context.getString(R.string.msg_notif_image)
        } else if (type.toInt() == 4) {
            message.text = context.getString(R.string.msg_notif_location)
        } else if (type.toInt() == 6) {
            message.text = context.getString(R.string.msg_notif_video)
        }

        val intent = ChatNavigationHelper.createChatIntent(context, contact, null, false)
        // This is the same unique data URI, so each contact's PendingIntent keeps its own extras.
        intent.data = Uri.parse("custom://" + System.currentTimeMillis())
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Edited messages go to their own channel, which is created on every call. New messages
        // use the alerts channel, not the messages channel.
        val channelId = if (message.edited) {
            //show edits in new channel
            val appContext = App.appContext
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSetup.begin()
                val editsChannel = ChannelSetup.editsChannel(appContext.getString(2131952144))
                ChannelSetup.applyEditsSettings(editsChannel)
                ChannelSetup.applyEditsOptions(editsChannel)
                ChannelSetup.applyEditsExtras(editsChannel)
                ChannelSetup.finishEditsSettings(editsChannel)
                getNotificationManager(appContext).createNotificationChannel(editsChannel)
            }
            context.getString(2131952144)
        } else {
            context.getString(R.string.app_alerts_notification_channel_id)
        }
        val builder = NotificationCompat.Builder(context, channelId)

        builder.setSmallIcon(R.drawable.ic_logo)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        val category = "msg"
        builder.setCategory(category)

        val title = contact.name
        // A null avatar becomes "", and URL("") throws, so the icon fetch fails into the catch and
        // no icon is set.
        val imageUrl = contact.avatar ?: ""
        val message1 = message.text
        val messageTime = message.time

        var icon: IconCompat? = null
        // From Android P, a MessagingStyle with a Person is used. The Person is built even when
        // the icon fetch failed and icon is still null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                // Unlike showNotification, the avatar is used as an absolute URL with no server
                // prefix.
                val urlWithToken = URL(imageUrl)
                val connection = openImageConnection(urlWithToken)
                val input = connection.getInputStream()
                val bitmap: Bitmap = BitmapFactory.decodeStream(input)
                val roundedBitmap = BitmapShapes.round(bitmap)
                icon = IconCompat.createWithBitmap(roundedBitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val personBuilder = Person.Builder()
            personBuilder.setName(title)
            personBuilder.setIcon(icon)
            val person = personBuilder.build()
            val message_Builder = NotificationCompat.MessagingStyle.Message(message1, messageTime, person)
            val style = NotificationCompat.MessagingStyle(person)
            style.addMessage(message_Builder)
            builder.setStyle(style)
        } else {
            // Before P, the message time is set through setWhen, because there is no
            // MessagingStyle to carry it.
            builder.setWhen(messageTime)

            builder.setContentTitle(title)
            builder.setContentText(message1)
            try {
                val urlWithToken = URL(imageUrl)
                val connection = openImageConnection(urlWithToken)
                val input = connection.getInputStream()
                val bitmap: Bitmap = BitmapFactory.decodeStream(input)
                builder.setLargeIcon(BitmapShapes.round(bitmap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // There is one notification per contact, so a later message from the same contact replaces
        // the earlier one.
        getNotificationManager(context).notify(contact.id.toInt(), builder.build())
    }

    /**
     * Create and show the notification for given [ProfileNotif] that opens the profile, or cancel
     * it when the notif is marked as removed
     *
     * @param context Context to use for create and show the notification
     * @param notif Notification which we need show its notification
     */
    @JvmStatic
    fun notifyProfile(context: Context, notif: ProfileNotif) {
        if (notif.remove) {
            // This is the same hashCode id used when the notification was shown, so the matching
            // one is cancelled. A null target id cancels id 0.
            val id = notif.firstTargetId?.hashCode() ?: 0
            getNotificationManager(context).cancel(id)
            return
        }
        val contact = Contact(notif.profileUserUid)
        val intent = Intent(context, ProfileActivity::class.java)
        intent.putExtra("contact", contact)
        intent.putExtra("profileNotif", notif)
        // Without a target id, the id comes from the low 32 bits of the current time, so such
        // notifications practically never replace each other.
        NotificationHelper.showNotification(context, notif.title, notif.details, notif.photo, intent, notif.firstTargetId?.hashCode()
                ?: System.currentTimeMillis().toInt())
    }

    /**
     * Create and show the notification for given [ProfileNotif] that opens the owner's profile with
     * its likes, or cancel it when the notif is marked as removed
     *
     * @param context Context to use for create and show the notification
     * @param notif Notification which we need show its notification
     */
    @JvmStatic
    fun notifyProfileOwner(context: Context, notif: ProfileNotif) {
        if (notif.remove) {
            val id = notif.firstTargetId?.hashCode() ?: 0
            getNotificationManager(context).cancel(id)
            return
        }
        val contact = Contact(notif.profileUserUid)
        val intent = Intent(context, ProfileOwnerActivity::class.java)
        intent.putExtra("contact", contact)
        intent.putExtra("openLikes", true)
        NotificationHelper.showNotification(context, notif.title, notif.details, notif.photo, intent, notif.firstTargetId?.hashCode()
                ?: System.currentTimeMillis().toInt())
    }

    /**
     * Gets [NotificationManager] from system service of given [Context]
     *
     * @param context Context to use for getting [NotificationManager]
     * @return [NotificationManager] which got from system service of given [Context]
     */
    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Opens a connection to the given image url, sending the access token only to the app server
     */
    private fun openImageConnection(url: URL): URLConnection {
        // openConnection does not connect yet, so the header can still be added below.
        val connection = url.openConnection()
        val server = try {
            // An unparsable server address gives null, and then no token is attached.
            URL(App.server.toString())
        } catch (e: Exception) {
            null
        }
        val urlPort = if (url.port == -1) url.defaultPort else url.port
        val serverPort = if (server == null || server.port == -1) server?.defaultPort else server.port
        if (server != null && url.protocol.equals(server.protocol, ignoreCase = true) &&
                url.host.equals(server.host, ignoreCase = true) && urlPort == serverPort) {
            // The token is sent only when protocol, host and effective port all match the server,
            // so avatars on other hosts never receive it. A missing token sends an empty value.
            connection.setRequestProperty("authorization", AppPrefs.prefs.getString("accessToken", "") ?: "")
        }
        return connection
    }
}
