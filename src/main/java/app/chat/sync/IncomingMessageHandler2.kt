/*
 * Applies an update to a message that is already stored, looked up by its uid, while holding the
 * mutex shared with the other ChatSocketHandler work. When a stored copy exists, its text and
 * edited flag are overwritten and it is saved. The sender's contact preview is refreshed if it
 * points at that message, and contact and message listeners are notified. A notification may also
 * be raised. The server gets a messageReceived acknowledgement whether the message was found,
 * missing or failed.
 */
package app.chat.sync

import app.ui.handlers.setMessage
import app.ui.handlers.isPvRequest
import app.core.AppContextHolder
import app.core.NotificationHelper
import app.core.ObjectBoxHolder
import app.db.ContactDao
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import kotlinx.coroutines.sync.withLock

class IncomingMessageHandler2(private val message: Message) {
    suspend fun handle() {
        // Holding the mutex keeps this read-modify-write from interleaving with
        // OutgoingMessageSaver, which takes the same lock.
        ChatSocketHandler.mutex.withLock {
            try {
                val msgBox = ObjectBoxHolder.store.boxFor(Message::class.java)
                // O'zgartirish kerak bo'lgan existing fieldlarni yangilash
                val existing = msgBox.query(Message_.uid.equal(message.uid)).build().findFirst()
                // If no stored message has this uid, nothing is written or emitted, but the
                // acknowledgement below is still sent.
                existing?.let {
                    it.text = message.text
                    it.edited = message.edited
                    it.delivery = 2
                    it.bubble = 4
                    msgBox.put(it)

                    val contact = ContactDao.findByUid(message.senderUid)
                    contact?.let {
                        // Only a contact whose latest-message pointer is this message gets its
                        // preview text replaced, so edits to older messages leave the preview
                        // unchanged.
                        if (it.messageUid == existing.uid) {
                            it.setMessage(message.text)
                            ContactDao.put(it)
                            // oxirgi pv request
                            val pvRequestContact = if (it.isPvRequest) {
                                val contact2 = ContactDao.getLastPvRequest()
                                if (contact2?.uid == it.uid) {
                                    ContactDao.getRequestsContact()?.also { partner ->
                                        partner.setMessage(it.message())
                                        ContactDao.put(partner)
                                    }
                                } else null
                            } else null

                            ChatSocketHandler.contactDispatcher.emit(ContactUpdate(it, false, pvRequestContact))
                        }

                        val contactUid = it.uid
                        val isForeground = ChatViewModel.isForeground
                        val currentContactUid = ChatViewModel.currentContactUid

                        // A notification is skipped only when the app is in the foreground and
                        // this contact's chat is open. Even then, it fires only while isLoggedIn
                        // is false.
                        if (!isForeground || currentContactUid != contactUid) {
                            if (!ChatSocketHandler.isLoggedIn)
                                NotificationHelper.notifyMessage(AppContextHolder.appContext, message, it, null)
                        }
                    }
                    // This is emitted for every found message, even when no contact matches the
                    // sender.
                    ChatSocketHandler.messageDispatcher.emit(MessageBubbleRequest(it))
                }
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                // The acknowledgement is repeated on failure so the server still sees the message
                // as received.
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            }
        }
    }
}
