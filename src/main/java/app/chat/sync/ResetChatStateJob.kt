/*
 * Wipes all local chat state and resets the message appearance preferences while holding the
 * shared handler mutex. The steps run in order, and an exception stops the steps after it. Even
 * then, the catch block still emits the acknowledgement.
 */
package app.chat.sync

import android.app.NotificationManager
import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.Theme
import kotlinx.coroutines.sync.withLock

/**
 * Clears the local database (contacts, themes, messages and message counts),
 * resets the message font and colour preferences, cancels all notifications
 * and acknowledges the message.
 */
class ResetChatStateJob(private val inputMessage: Message) {

    suspend fun run() {
        // Holding the lock keeps other handlers from saving into a box between the removals below.
        ChatSocketHandler.mutex.withLock {
            try {
                ObjectBoxHolder.store.boxFor(Contact::class.java).removeAll()
                ObjectBoxHolder.store.boxFor(Theme::class.java).removeAll()
                ObjectBoxHolder.store.boxFor(Message::class.java).removeAll()
                ObjectBoxHolder.store.boxFor(MessageCount::class.java).removeAll()

                val context = AppContextHolder.appContext
                val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
                // The core-ktx edit block applies its changes asynchronously by default rather
                // than committing them at once.
                sharedPref.edit { putString("pref_message_font", "0") }

                AppPrefs.prefs.edit {
                    // All three colour keys are set to the same -100 value.
                    putInt("messageTextColor", -100)
                    putInt("messageBubbleStartColor", -100)
                    putInt("messageBubbleEndColor", -100)
                }

                val notificationManager = AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // This clears every notification the app has posted, not only those for a single
                // contact.
                notificationManager.cancelAll()

                // The event carries a newly built empty Contact rather than one taken from the
                // store.
                ChatSocketHandler.contactDispatcher.emit(ContactUnblockEvent(Contact(), false))

                // The acknowledgement uses the uid of the message that triggered the reset.
                ChatSocketHandler.socket?.emit("messageReceived", inputMessage.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                ChatSocketHandler.socket?.emit("messageReceived", inputMessage.uid)
            }
        }
    }
}
