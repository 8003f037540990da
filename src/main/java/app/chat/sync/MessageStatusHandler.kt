/*
 * Under the same shared mutex as the other chat handlers, this finds the locally stored copy of a
 * message by uid and rewrites its type, delivery and bubble fields. The contact and the requests
 * entry change only when that message is the contact's current preview message. A message that is
 * not stored locally produces no events, only the "messageReceived" acknowledgement. That
 * acknowledgement is also sent from the catch block.
 */
package app.chat.sync

import app.ui.handlers.isPvRequest
import android.app.NotificationManager
import android.content.Context
import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import app.db.ContactDao
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import kotlinx.coroutines.sync.withLock

/**
 * Looks up the stored copy of a message by its uid and marks it as type 20.
 * Updates the sender's contact (and the pv request entry if needed), cancels the
 * contact's notification, notifies listeners and acknowledges the message.
 */
class MessageStatusHandler(private val inputMessage: Message) {

    suspend fun run() {
        ChatSocketHandler.mutex.withLock {
            var message = inputMessage
            try {
                val condition = Message_.uid.equal(message.uid)
                // A new query is built for each call. findFirst gives null when no stored message
                // has this uid.
                val dbMessage = ObjectBoxHolder.store.boxFor(Message::class.java).query(condition).build().findFirst()

                if (dbMessage != null) {
                    dbMessage.type = 20
                    dbMessage.delivery = 2
                    dbMessage.bubble = 4

                    ObjectBoxHolder.store.boxFor(Message::class.java).put(dbMessage)
                    val contact = ContactDao.findByUid(message.senderUid)
                    
                    if (contact != null) {
                        // Only the message shown as the contact's preview changes the contact, so
                        // a status change on an older message leaves the contact untouched.
                        if (contact.messageUid == dbMessage.uid) {
                            contact.messageType = 20
                            ContactDao.save(contact)
                            
                            var who: Contact? = null
                            if (contact.isPvRequest) {
                                val blockContact = ContactDao.getLastPvRequest()
                                val regularContact = blockContact?.uid
                                // Unlike the incoming path, the requests entry's count is not
                                // changed here; only its preview text is updated, and only for the
                                // sender of the latest request.
                                if (regularContact == contact.uid) {
                                    val pvRequest = ContactDao.getRequestsContact()
                                    if (pvRequest != null) {
                                        pvRequest.setMessage(contact.message())
                                        ContactDao.save(pvRequest)
                                    }
                                    who = pvRequest
                                }
                            }

                            ChatSocketHandler.contactDispatcher.emit(ContactUpdate(contact, false, who))
                        }

                        // This cancel depends only on isLoggedIn being false. It does not depend
                        // on whether the preview changed.
                        if (!ChatSocketHandler.isLoggedIn) {
                            val notificationId = contact.id.toInt()
                            val notificationManager = AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notificationManager.cancel(notificationId)
                        }
                    }

                    // The bubble request is emitted for every message found, even when the sender
                    // has no contact.
                    ChatSocketHandler.messageDispatcher.emit(MessageBubbleRequest(dbMessage))
                }

                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            }
        }
    }
}
