/*
 * Handles a positional socket update for one message under ChatSocketHandler's mutex. Group
 * updates first rewrite the stored contact's preview and delete the local copy of the message,
 * cancelling its work job for type 6. Every update whose arguments parse then ends in a
 * MessageRetryEvent.
 */
package app.chat.sync

import app.ui.handlers.setMessage
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import app.core.AppContextHolder
import app.core.ContactRefresher
import app.core.MessageRepository
import app.core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock
import java.util.UUID

object MessageUpdateHandler {
    suspend fun update(a: Array<out Any?>) = ChatSocketHandler.mutex.withLock {
        try {
            val contactUid = a[0].toString()
            val uid = a[1].toString()
            val message = a[2].toString()
            val mediaPath = a[3].toString()
            val mediaUrl = a[4].toString()
            val extraData = a[5].toString()
            // toBoolean gives true only for "true", ignoring case; anything else, including
            // "null", gives false.
            val isGroup = a[6].toString().toBoolean()
            val status = a[7].toString().toBoolean()
            // Trailing arguments are optional
            val onlyRead = if (a.size > 8) a[8].toString().toBoolean() else false
            // A non-numeric or out-of-range value throws here, which aborts the whole update with
            // no event emitted.
            val itemType: Byte = if (a.size > 9) a[9].toString().toByte() else 0
            val participantUid = if (a.size > 10) a[10].toString() else ""

            // Contact changes and local deletion happen only for group updates; one-to-one updates
            // go straight to the event.
            if (isGroup) {
                var c = ObjectBoxHolder.store.boxFor(Contact::class.java) .query(Contact_.uid.equal(contactUid)) .build().findFirst()
                if (c != null) {
                    c.messageType = 0
                    c.messageFont = 0
                    c.mediaPath = ""
                    c.setMessage(message)
                    ObjectBoxHolder.store.boxFor(Contact::class.java) .put(c)
                    ChatSocketHandler.contactDispatcher.emit(ContactUpdate(c))
                }
                var m = MessageRepository.findByUid(uid)
                if (m != null) {
                    MessageRepository.deleteMessage(m.id)
                    // Runs after the delete so the refresh sees the store without this message.
                    ContactRefresher.refresh(m!!.receiverUid, false)
                    if (m!!.type == 6.toByte()) {
                        // Cancel the background work whose id is the message uid
                        try {
                            // UUID.fromString throws IllegalArgumentException for a uid not in
                            // UUID form; catching it here lets the event below still be emitted.
                            androidx.work.WorkManager.getInstance(AppContextHolder.appContext).cancelWorkById(UUID.fromString(m!!.uid))
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            ChatSocketHandler.messageDispatcher.emit(MessageRetryEvent(
                Message (uid = uid, type = itemType, receiverUid = contactUid), message, mediaPath, mediaUrl, extraData, isGroup, status, onlyRead, participantUid
            ))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
