/*
 * Deletes a set of contacts locally and reports the outcome through a LiveData Resource, all while
 * holding the view model's mutex. When the first selected contact is a group request, the list
 * becomes every stored contact with itemType 5 instead of the selection. The uids of that list
 * drive a remote call and the removal of messages, counters, contacts and themes from ObjectBox.
 * The function then cancels their notifications, updates or removes the requests summary contact
 * and emits a ContactChangedEvent.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import app.db.ContactDao
import app.errors.BaseLocalizedException
import app.chat.sync.ChatSocketHandler
import app.chat.sync.ContactChangedEvent
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.MessageCount_
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import android.app.NotificationManager
import kotlin.jvm.internal.Ref
import kotlin.math.max

/**
 * The mutex serialises this with other work on the same view model and is released in finally
 * whatever happens. An empty selectedContacts throws at index 0, which the general catch turns
 * into R.string.error_server_general.
 */
suspend fun deleteContacts(
    viewBindingA: UserViewModel,
    result: MutableLiveData<Resource<Any>>,
    selectedContacts: List<Contact>,
    keepGroups: Boolean
) {
    val mutexA = viewBindingA.mutex
    mutexA.lock()
    try {
        val firstContact = selectedContacts[0]
        val firstSelectedContact = firstContact
        // kotlinCallback starts as keepGroups but is forced to true for a group request. The same
        // ref goes to RemoteCallCoroutine and also steers the summary update below.
        val kotlinCallback = Ref.BooleanRef()
        kotlinCallback.element = keepGroups
        val isClient = firstContact.isGroupRequest()
        var statusLiveData: List<Contact> = selectedContacts

        if (isClient) {
            kotlinCallback.element = true
            // For a group request the selection is ignored and every itemType 5 contact is taken,
            // ordered by messageTime.
            statusLiveData = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.itemType.equal(5))
                .order(Contact_.messageTime)
                .build().find()
        }

        // From here selectedContacts shadows the parameter and holds the uids of statusLiveData,
        // which the remote call and every query use.
        val selectedContacts = statusLiveData.map { it.uid }.toTypedArray()
        ApiClient.refreshSession(
            RemoteCallCoroutine(
                kotlinCallback,
                selectedContacts,
                null,
                6
            )
        )
        val currentUser = viewBindingA.getOwnerUser()!!
        val currUserUid = currentUser.uid
        val boxStore = ObjectBoxHolder.store

        // messages sent to these contacts, or sent by them to the current user
        boxStore.boxFor(Message::class.java)
            .query(
                Message_.receiverUid.oneOf(selectedContacts)
                    .or(Message_.receiverUid.equal(currUserUid).and(Message_.senderUid.oneOf(selectedContacts)))
            )
            .build().remove()
        // Counters, contacts and themes keyed by those uids go next, and each query removes every
        // match it finds.
        boxStore.boxFor(MessageCount::class.java)
            .query(MessageCount_.contactUid.oneOf(selectedContacts))
            .build().remove()
        boxStore.boxFor(Contact::class.java)
            .query(Contact_.uid.oneOf(selectedContacts))
            .build().remove()
        boxStore.boxFor(Theme::class.java)
            .query(Theme_.contactUid.oneOf(selectedContacts))
            .build().remove()

        // contactMsgCount sums notifCount over the removed contacts, and each contact's
        // notification is cancelled by its id converted to Int.
        var contactMsgCount = 0
        for (selectedContact in statusLiveData) {
            contactMsgCount += selectedContact.notifCount
            val context = AppContextHolder.appContext
            val notificationManager = context.getSystemService("notification") as NotificationManager
            notificationManager.cancel(selectedContact.id.toInt())
        }
        val existingContact = ContactDao.getRequestsContact()
        if (existingContact != null) {
            if (isClient) {
                ContactDao.removeByUid(existingContact.uid)
            } else {
                // With the flag set the summary is emptied. Otherwise its count drops by
                // contactMsgCount, floored at zero (3 minus 5 gives 0), and it shows the last
                // remaining request from getLastPvRequest, or is cleared if there is none.
                if (kotlinCallback.element) {
                    existingContact.notifCount = 0
                    existingContact.message = ""
                    existingContact.messageFont = 0
                    existingContact.messageType = 0
                } else {
                    val lastMsg = ContactDao.getLastPvRequest()
                    existingContact.notifCount = max(existingContact.notifCount - contactMsgCount, 0)

                    if (lastMsg != null) {
                        existingContact.setMessage(lastMsg.message())
                    } else {
                        existingContact.message = ""
                        existingContact.messageFont = 0
                        existingContact.messageType = 0
                    }

                }
                ContactDao.save(existingContact)
            }

        }
        // notify ui
        if (isClient) {
            // A group request reports the summary contact. Any other deletion reports the first
            // selected contact together with the summary, which may be null.
            ChatSocketHandler.contactDispatcher.emit(
                ContactChangedEvent(existingContact!!, true)
            )
        } else {
            ChatSocketHandler.contactDispatcher.emit(
                ContactChangedEvent(
                    firstSelectedContact,
                    true,
                    false,
                    existingContact
                )
            )
        }

        // This uses setValue, so the function must run on the main thread.
        result.value = Resource.success(true)
    } catch (error: BaseLocalizedException) {
        result.value = Resource.error(error.code, error.message, *error.args)
    } catch (e: Exception) {
        result.value = Resource.error(R.string.error_server_general, e.message)
    } finally {
        mutexA.unlock()
    }
}
