/*
 * Handles a message-removal notice given as positional arguments, under the shared mutex. If the
 * count at index 3 is positive, it only emits a MessageRemoveEvent built from the raw uids and
 * indices 4 to 6. Otherwise it clears the contact's preview text, deletes the stored message,
 * refreshes the contact and emits a removal event carrying the time from index 2.
 */
package app.chat.sync

import app.core.ContactRefresher
import app.core.MessageRepository
import app.core.ObjectBoxHolder

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message

import io.objectbox.Box

class ContactMessageSyncJob(private val params: Array<Any?>) {

    private val mutex = ChatSocketHandler.mutex

    suspend fun run() {
        mutex.lock()
        try {
            // A non-numeric value throws NumberFormatException, which the catch below absorbs, so
            // nothing is emitted.
            val isBlock = params[3].toString().toInt()

            if (isBlock > 0) {
                val message = Message(uid = params[1].toString(), receiverUid = params[0].toString())
                val update = MessageRemoveEvent(
                    message,
                    0L,
                    isBlock,
                    params[4].toString(),
                    params[5].toString(),
                    params[6].toString()
                )

                ChatSocketHandler.messageDispatcher.emit(update)
                // A positive count only publishes the update; nothing is deleted locally
                return
            } else {
                // This runs before the message lookup, so the preview is cleared even when the
                // message uid is unknown.
                FindContact(params[0].toString())
            }

            val item = MessageRepository.findByUid(params[1].toString())

            if (item != null) {
                MessageRepository.deleteMessage(item.id)
            } else {
                // An unknown message uid ends the job silently, with no refresh or event.
                return
            }
            ContactRefresher.refresh(item.receiverUid, false)
            val update = MessageRemoveEvent(
                item,
                params[2].toString().toLong(),
                isBlock,
                "",
                "",
                ""
            )
            ChatSocketHandler.messageDispatcher.emit(update)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Blanks the preview of the first contact matching the uid, saves it and emits a
     * ContactUpdate; it does nothing when no contact matches.
     */
    private suspend fun FindContact(uid: String) {
        val contactBox: Box<Contact> = ObjectBoxHolder.store.boxFor(Contact::class.java)
        val contact = contactBox.query(Contact_.uid.equal(uid))
            .build().findFirst() ?: return
        contact.message = ""
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
        val newEvent = ContactUpdate(contact)
        ChatSocketHandler.contactDispatcher.emit(newEvent)
    }
}
