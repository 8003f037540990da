/*
 * Clears local chat history with a set of contacts and makes one new outgoing message their
 * last-message preview, sending it over the socket only when hasSender is true. All work runs
 * under the view model's mutex. First the matching Message and MessageCount rows are deleted. Then
 * the saved contacts, and the pv-requests contact when it applies, are updated and stored. Finally
 * one contact update and one ChatClearEvent per contact are emitted. resultLiveData gets either
 * success or an error carrying the exception's message.
 */
package app.profile

import app.ui.handlers.isPvRequest
import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.MessageCount_
import com.jalriren.chat.dating.massenger.model.entity.Resource
import androidx.lifecycle.MutableLiveData
import app.chat.sync.ChatClearEvent
import app.chat.sync.ChatSocketHandler
import app.chat.sync.ContactUpdate
import app.db.ContactDao
import kotlinx.coroutines.sync.withLock

/**
 * contacts must not be empty: contacts[0] is read for the update event, so an empty list throws
 * inside the try and is posted as an error.
 */
class SendMessageJob(
    private val viewModel: UserViewModel,
    private val contacts: List<Contact>,
    private val messageText: String,
    private val resultLiveData: MutableLiveData<Resource<Any>>,
    private val hasSender: Boolean
) {
    suspend fun run() {
        val mutex = viewModel.mutex
        // Runs serialise with any other code that locks viewModel.mutex, so their deletes and puts
        // do not interleave.
        mutex.withLock {
            try {
                val uids = contacts.map { it.uid }.toTypedArray()
                // A missing owner throws here, and the catch below turns that into an error
                // result.
                val owner = viewModel.getOwnerUser()!!
                // One Message instance serves as the preview and the sent message for every
                // contact.
                val msg = Message(
                    type = 60,
                    transfer = 1,
                    time = System.currentTimeMillis(),
                    text = messageText,
                    delivery = 2
                )
                val myUid = owner.uid
                val storeRef = ObjectBoxHolder.store
                val messageBox = storeRef.boxFor(Message::class.java)
                // Messages sent to these contacts, or sent by them to the current user
                val deleteQuery = messageBox.query(
                    Message_.receiverUid.oneOf(uids)
                        .or(Message_.receiverUid.equal(myUid)
                            .and(Message_.senderUid.oneOf(uids)))
                ).build()
                deleteQuery.remove()
                val storeRef2 = ObjectBoxHolder.store
                val countBox = storeRef2.boxFor(MessageCount::class.java)
                val deleteCountQuery = countBox.query(MessageCount_.contactUid.oneOf(uids)).build()
                deleteCountQuery.remove()
                var pvRequestContact: Contact? = null
                // Only contacts found in the database are updated and sent to; a uid with no saved
                // row only loses its history.
                val savedContacts = ContactDao.getByUids(uids)
                for (contact in savedContacts) {
                    val notifCount = contact.notifCount
                    contact.notifCount = 0
                    contact.messageType = msg.type
                    contact.messageTransfer = msg.transfer
                    contact.message = msg.text
                    if (contact.isPvRequest) {
                        val requests = ContactDao.getRequestsContact()
                        // When several contacts are pv requests, the requests contact from the
                        // last one is kept for the update event.
                        pvRequestContact = requests
                        if (requests != null) {
                            // Subtracts this contact's unread count and stops at zero: 10 and 3
                            // give 7, while 5 and 7 give 0.
                            requests.notifCount = maxOf(requests.notifCount - notifCount, 0)
                            // The requests preview changes only when this contact is the latest pv
                            // request.
                            if (ContactDao.getLastPvRequest()?.uid == contact.uid) {
                                requests.setMessage(contact.message())
                            }
                            ContactDao.put(requests)
                        }
                    }
                    if (hasSender) {
                        msg.sender = owner.user
                        ChatSocketHandler.sendMessage(contact, msg)
                    }
                }
                // All saved contacts are written in one batch, each with notifCount 0 and the new
                // preview.
                ContactDao.putAll(savedContacts)
                // The event carries the first contact from the input list, not its reloaded copy.
                ChatSocketHandler.contactDispatcher.emit(
                    ContactUpdate(contacts[0], true, pvRequestContact)
                )
                // An open chat with one of these contacts reloads its emptied history, as it does
                // when the contact clears it (ChatClearEvent names the chat by its contact's uid).
                for (contact in savedContacts) {
                    ChatSocketHandler.messageDispatcher.emit(ChatClearEvent(Message(senderUid = contact.uid)))
                }
                resultLiveData.postValue(Resource.success(Boolean))
            } catch (e: Exception) {
                // Any exception inside the lock ends the run here; withLock still releases the
                // mutex.
                resultLiveData.postValue(Resource.error(R.string.error_server, e.message))
            }
        }
    }
}
