/*
 * Turns a Firebase data payload into a local notification, checking the keys "message", "profile"
 * and "profileComment" in that order. Only the first non-empty key is handled. A chat message
 * either cancels the contact's notification (type 20) or posts one, unless that chat is open in
 * the foreground or the stored copy has delivery 4. Both profile payloads are shown only when the
 * "pref_profile_notifs" preference is on, which it is by default. Any exception is printed and
 * dropped.
 */
package app.chat.sync

import android.app.NotificationManager
import android.content.Context
import app.core.NotificationHelper
import app.db.ContactDao
import app.profile.ChatViewModel
import app.core.PrefsNameProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.model.FirebaseService
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import app.core.ObjectBoxHolder

class PushNotificationHandler(private val data: RemoteMessage, private val service: FirebaseService) {

    fun handle() {
        val context = service
        try {
            val messageJson = data.data["message"]
            if (!messageJson.isNullOrEmpty()) {
                //new message

                val chatMessage = Gson().fromJson(messageJson, TypeToken.get(Message::class.java))

                // A sender missing from the local contacts falls back to a contact built from the
                // message itself.
                var contact = ContactDao.findByUid(chatMessage.senderUid)
                        ?: chatMessage.getContact()

                if (chatMessage.type == 20.toByte()) {
                    // cancel the notification shown for this contact
                    val notifier = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Cancels the notification posted under the contact's id narrowed to Int; an
                    // id past the Int range wraps to a different number.
                    notifier.cancel(contact.id.toInt())
                } else {
                    val currentChatContactUid = contact.uid
                    // Example: foreground with currentContactUid "a" and sender "a" shows nothing;
                    // sender "b", or the app in the background, goes on to notify.
                    if (!ChatViewModel.isForeground || ChatViewModel.currentContactUid != currentChatContactUid) {
                        val storedMessage = ObjectBoxHolder.store.boxFor(Message::class.java).query(Message_.uid.equal(chatMessage.uid)).build().findFirst()

                        // A message not yet stored notifies; a stored copy notifies unless its
                        // delivery is 4.
                        if (storedMessage == null || storedMessage.delivery != 4.toByte()) {
                            NotificationHelper.notifyMessage(context, chatMessage, contact,
                                    if (contact.isPvRequest()) ContactDao.getRequestsContact() else null)
                        }
                    }
                }
                return
            }

            val profileJson = data.data["profile"]
            // Reached only when "message" is absent or empty.
            if (!profileJson.isNullOrEmpty()) {
                //profile notification received
                val enabled: Boolean = context.getSharedPreferences(PrefsNameProvider.name(context), Context.MODE_PRIVATE)
                        .getBoolean("pref_profile_notifs", true)
                if (enabled) {
                    val notif = Gson().fromJson(profileJson, TypeToken.get(ProfileNotif::class.java))
                    NotificationHelper.notifyProfileOwner(context, notif)
                }
                return
            }

            // Last branch, so it needs no return; a payload with none of the three keys does
            // nothing.
            val profileCommentJson = data.data["profileComment"]
            if (!profileCommentJson.isNullOrEmpty()) {
                val enabled: Boolean = context.getSharedPreferences(PrefsNameProvider.name(context), Context.MODE_PRIVATE)
                        .getBoolean("pref_profile_notifs", true)
                if (enabled) {
                    val notif = Gson().fromJson(profileCommentJson, TypeToken.get(ProfileNotif::class.java))
                    NotificationHelper.notifyProfile(context, notif)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
