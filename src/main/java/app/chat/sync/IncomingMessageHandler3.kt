/*
 * Handles one incoming message under ChatSocketHandler.mutex, the lock also held by
 * resolveReplyMedia and sendTypingIndicator, so these never interleave. The message is written
 * onto two Contact rows, found by contact.uid and by message.senderUid with fallbacks when no row
 * exists, and is saved itself as a new row in between. An event follows each contact save, a
 * notification may be posted, and "messageReceived" is emitted whether the steps succeed or throw.
 */
package app.chat.sync

import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import app.core.ContactRefresher
import app.core.NotificationHelper
import app.core.SessionManager
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

suspend fun handleIncomingMessage(message: Message, contact: Contact) {
    ChatSocketHandler.mutex.withLock {
        try {
            message.transfer = 2
            message.delivery = 1

            val contactBox = ObjectBoxHolder.store.boxFor(Contact::class.java)

            // Store the message as the last message of the given contact, preferring the stored row
            val senderContact = contactBox.query(Contact_.uid.equal(contact.uid))
                .build().findFirst() ?: contact

            senderContact.setMessage(message, true)
            // put returns the assigned id, and storing it back turns a fallback contact into a
            // persisted row.
            senderContact.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(senderContact)

            ChatSocketHandler.contactDispatcher.emit(ContactMuteEvent(senderContact, false))

            message.delivery = 2
            // Zeroing the id makes ObjectBox insert a new Message row with a fresh id instead of
            // updating an existing one.
            message.id = 0L
            message.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(message)

            // Find the contact row of the message's sender and show the message there as well
            val recipientContact = contactBox.query(Contact_.uid.equal(message.senderUid))
                .build().findFirst() ?: message.getContact()

            recipientContact.itemType = 5

            ContactRefresher.refresh(recipientContact.uid, true)
            recipientContact.setMessage(message, true)
            recipientContact.id = ObjectBoxHolder.store.boxFor(Contact::class.java).put(recipientContact)

            ChatSocketHandler.contactDispatcher.emit(ContactMuteEvent(recipientContact, false))
            ChatSocketHandler.messageDispatcher.emit(MessageSentEvent(message))

            // Notifies only when the chat screen is in the background or open on another contact,
            // and only while the socket is not logged in but the session is active.
            if (!ChatViewModel.isForeground || ChatViewModel.currentContactUid != recipientContact.uid) {
                if (!ChatSocketHandler.isLoggedIn && SessionManager.isActive()) {
                    NotificationHelper.notifyMessage(
                        AppContextHolder.appContext,
                        message,
                        recipientContact,
                        senderContact
                    )
                }
            }

            // Acknowledge receipt to the server
            ChatSocketHandler.socket?.emit("messageReceived", message.uid)

        } catch (e: Exception) {
            // A failure still emits the acknowledgement, and that emit's own exception is caught
            // too, so nothing escapes the lock.
            e.printStackTrace()
            try { ChatSocketHandler.socket?.emit("messageReceived", message.uid) }
            catch (e2: Exception) { e2.printStackTrace() }
        }
    }
}
