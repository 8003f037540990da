package app.profile

import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * Waits 3500 ms, then loads the contact from ObjectBox and clears its
 * typingName in the contacts list. If the contacts list was updated, the
 * recentContacts list is updated too and the contact list is emitted to the
 * channel.
 *
 * @param contact the contact whose typing indicator should be cleared
 * @param resultHolder receives the "updated" flag
 * @param repository reference to the ContactListViewModel
 */
class ClearTypingJob(
    private val contact: Contact,
    private val resultHolder: Ref.BooleanRef,
    private val repository: ContactListViewModel
) {
    suspend fun run() {
        // The typing indicator stays visible for 3500 ms before clearing.
        delay(3500L)
        val uid = contact.uid
        val store = ObjectBoxHolder.store
        val contactBox = store.boxFor(Contact::class.java)
        val dbContact = contactBox.query(Contact_.uid.equal(uid)).build().findFirst()
        // With no stored contact, resultHolder keeps its previous value.
        if (dbContact != null) {
            val contacts = repository.contacts
            dbContact.typingName = null
            val updated = contacts.update(dbContact)
            // The flag is written whether or not the list changed.
            resultHolder.element = updated
            // recentContacts is changed and the list emitted only when the contacts list reported
            // a change.
            if (updated) {
                val recentContacts = repository.recentContacts
                dbContact.typingName = null
                recentContacts.update(dbContact)
                val channel = repository.contactChannel
                channel.emit(repository.contacts)
            }
        }
    }
}
