/*
 * Records a contact's online time from socket arguments, where args[0] is the contact uid and
 * args[1] is the time, while holding the shared socket mutex. The contact is saved and announced
 * through contactDispatcher first. A MessageUpdate carrying the same time and uid then goes to
 * messageDispatcher.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import app.core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock

object OnlineStatusUpdater {

    suspend fun update(args: Array<Any>) {
        ChatSocketHandler.mutex.withLock {
            try {
                val userId = args[0].toString()

                // An unknown uid returns from update at once, releasing the lock without sending
                // any event.
                val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(
                    Contact_.uid.equal(userId)
                ).build().findFirst() ?: return

                // Parsing happens before the put, so a malformed time saves nothing and emits
                // nothing.
                val completionTime = args[1].toString().toLong()
                contact.onlineTime = completionTime

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)

                ChatSocketHandler.contactDispatcher.emit(
                    ContactUpdate(contact)
                )

                val lastMessageTime: Long = contact.onlineTime

                // Placeholder message that carries the contact's online time to message observers
                val dummyMessage = Message(
                    time = lastMessageTime,
                    receiverUid = contact.uid
                )

                ChatSocketHandler.messageDispatcher.emit(
                    MessageUpdate(dummyMessage)
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
