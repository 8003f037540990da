/*
 * Handles one incoming message from a sender while holding the mutex on ChatSocketHandler. It
 * first updates the sender's stored messages and contacts. Only when the sender has a local
 * contact does it then save the message, update that contact's preview, adjust the pv requests
 * entry, emit events and cancel the contact's notification. A "messageReceived" acknowledgement
 * with the message uid is emitted on both the normal path and the exception path, so any error
 * still acknowledges the message whenever a socket exists.
 */
package app.chat.sync

import app.ui.handlers.isPvRequest
import android.app.NotificationManager
import android.content.Context
import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import app.core.ContactRefresher
import app.core.MessageRepository
import app.db.ContactDao
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import kotlinx.coroutines.sync.withLock
import kotlin.math.max

/**
 * Processes an incoming message while holding the socket lock.
 * Updates the sender's stored messages and contacts, saves the message,
 * updates the contact (and the pv request entry if needed), notifies listeners,
 * cancels the contact's notification and acknowledges the message.
 */
class IncomingMessageHandler(private val inputMessage: Message) {

    suspend fun run() {
        // MessageStatusHandler and ResetChatStateJob take this same mutex, so these handlers run
        // one at a time. For example, a reset cannot clear the boxes halfway through this update.
        ChatSocketHandler.mutex.withLock {
            var message = inputMessage
            try {
                val senderUids = arrayOf(message.senderUid)
                // The `!!` throws if there is no current-user row; the catch below still sends the
                // acknowledgement.
                val user = ObjectBoxHolder.store.boxFor(OwnerUser::class.java).get(OwnerUser.ID_CURR_USER)!!
                MessageRepository.removeFromSenders(user.uid, senderUids)
                ContactRefresher.refreshContacts(senderUids)

                var contact = ContactDao.findByUid(message.senderUid)
                
                if (contact != null) {
                    message.transfer = 2
                    message.delivery = 2
                    // The id that arrived with the message is cleared before put, and the id that
                    // put returns is written back onto the message.
                    message.id = 0
                    message.id = MessageRepository.put(message)
                    ContactRefresher.refresh(contact.uid, true)

                    // The old count is read before it is zeroed because it is later subtracted
                    // from the requests entry's count.
                    val notifCount: Int = contact.notifCount
                    contact.notifCount = 0
                    contact.messageType = message.type
                    contact.messageTransfer = message.transfer
                    contact.message = message.text

                    contact.id = ContactDao.save(contact)

                    var who: Contact? = null
                    if (contact.isPvRequest) {
                        var pvRequest = ContactDao.getRequestsContact()
                        if (pvRequest != null) {
                            // The count is clamped at zero. For example, an entry count of 3 minus
                            // this contact's 5 gives 0, not -2.
                            pvRequest.notifCount = max(pvRequest.notifCount - notifCount, 0)
                            
                            val blockContact = ContactDao.getLastPvRequest()
                            val regularContact = blockContact?.uid
                            // The requests entry's preview text follows only the most recent pv
                            // request, so a message from an older requester leaves it unchanged.
                            if (regularContact == contact.uid) {
                                pvRequest.setMessage(contact.message())
                            }
                            ContactDao.save(pvRequest)
                        }
                        // who is null for a contact that is not a pv request, and also null when
                        // no requests entry exists.
                        who = pvRequest
                    }

                    ChatSocketHandler.contactDispatcher.emit(ContactBlockEvent(contact, true, false, who))
                    // An open chat with the sender reloads: only the notice is left.
                    ChatSocketHandler.messageDispatcher.emit(ChatClearEvent(message))

                    // The contact's saved database id, narrowed to Int, is the notification id
                    // that gets cancelled.
                    val notificationId = contact.id.toInt()
                    val notificationManager = AppContextHolder.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.cancel(notificationId)
                }

                // The acknowledgement is sent even when no contact was found and nothing was
                // stored.
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            }
        }
    }
}
