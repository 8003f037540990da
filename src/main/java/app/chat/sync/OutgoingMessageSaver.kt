/*
 * Stores a message and updates the sender's contact while holding the same ChatSocketHandler mutex
 * as IncomingMessageHandler2. The contact is loaded by senderUid or taken from the message,
 * refreshed, given this message as its latest, and saved. Contact and message listeners are then
 * notified, and a notification may follow. A messageReceived acknowledgement goes to the server,
 * even if a step throws.
 */
package app.chat.sync

import app.core.AppContextHolder
import app.core.ContactRefresher
import app.core.NotificationHelper
import app.core.ObjectBoxHolder
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

class OutgoingMessageSaver(private val message: Message) {
    suspend fun save() {
        ChatSocketHandler.mutex.withLock {
            try {
                message.transfer = 2
                message.delivery = 2
                // An id of 0 makes the ObjectBox put insert a new row. The id returned by put is
                // written back onto the message.
                message.id = 0
                message.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(message)

                val senderUid = message.senderUid
                val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(Contact_.uid.equal(senderUid)).build().findFirst()
                // Fall back to the contact carried by the message when none is stored yet
                val c = contact?:message.getContact()
                ContactRefresher.refresh(c.uid, true)
                c.setMessage(message, true)
                // Storing the returned id lets a contact taken from the message become a persisted
                // row with a real id.
                c.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(c)

                ChatSocketHandler.contactDispatcher.emit(ContactMuteEvent(c, false))
                ChatSocketHandler.messageDispatcher.emit(MessageSentEvent(message))

                val contactUid = c.uid
                val isForeground = ChatViewModel.isForeground
                val currentContactUid = ChatViewModel.currentContactUid

                // Same rule as the incoming handler: no notification while this contact's chat is
                // open in the foreground, and none while isLoggedIn is true.
                if (!isForeground || currentContactUid != contactUid) {
                    if (!ChatSocketHandler.isLoggedIn)
                        NotificationHelper.notifyMessage(AppContextHolder.appContext, message, c, null)
                }
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                // The exception is swallowed without logging, but the acknowledgement is still
                // sent.
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            }
        }
    }
}
