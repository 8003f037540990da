/*
 * Keeps a contact list for the screen and publishes it through a shared flow after each change.
 * The suspend methods change contacts and recentContacts in place and then emit contacts.
 * searchContacts and the reload methods start work on viewModelScope with the inherited
 * dispatcher. updateContact also starts a job in the app-wide scope, and each call replaces the
 * previous one.
 */
package app.profile

import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.ContactList
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

abstract class ContactListViewModel(val restored: Boolean) : BaseListViewModel() {
    var sendJob: Job? = null
    var pendingJob: Job? = null
    val contacts = ContactList()
    var recentContacts = ContactList()
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails and a new collector gets the latest
     * list at once; the same mutable ContactList instance is emitted every time.
     */
    val contactChannel = MutableSharedFlow<ContactList>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * This is the same flow object as contactChannel, not a copy.
     */
    val contactQueue = contactChannel

    abstract fun provideContacts(): List<Contact>

    override fun onStart() {
        reloadContacts(true)
    }

    override fun onStop() {
        reloadContacts(true)
    }

    suspend fun prependContact(contact: Contact) {
        contacts.run {
            // Item type -5 marks a placeholder entry at the head of the list
            if (!isEmpty() && getFirst().itemType == -5)
                removeFirst()
            putFirst(contact)
        }
        // recentContacts gets the contact at its head without the placeholder check done on
        // contacts.
        recentContacts.putFirst(contact)
        contactChannel.tryEmit(contacts)
    }

    fun searchContacts(query: String?) {
        viewModelScope.launch(dispatcher) {
            ContactFilter(query, this@ContactListViewModel).run()
        }
    }

    fun reloadContacts(replace: Boolean) {
        viewModelScope.launch(dispatcher) {
            ContactsOnlineRefreshCoroutine(this@ContactListViewModel, replace)
        }
    }

    suspend fun updateContact(contact: Contact) {
        var updated: Boolean
        contacts.run {
            updated = update(contact)
            if (updated) {
                recentContacts.update(contact)
                contactChannel.tryEmit(contacts)
            }
        }
        // The previous job is cancelled and a new one started even when update changed nothing;
        // updated tells ClearTypingJob which case happened, and App.appScope keeps the job running
        // after this view model is cleared.
        sendJob?.cancel()
        sendJob = App.appScope.launch(dispatcher) {
            ClearTypingJob(contact, Ref.BooleanRef().apply { element = updated }, this@ContactListViewModel).run()
        }
    }

    suspend fun refreshContact(contact: Contact) {
        contacts.update(contact).run {
            if (this) {
                recentContacts.update(contact)
                contactChannel.tryEmit(contacts)
            }
        }
    }

    companion object {
        @JvmStatic
        fun ContactListViewModel.refreshContacts() {
            viewModelScope.launch(dispatcher) {
                ContactsRefreshCoroutine(this@refreshContacts, true)
            }
        }
    }
}
