/*
 * Rebuilds the view model's contact list under its mutex from provideContacts, adding an
 * empty-state row when nothing is returned. The result replaces the contents of contacts in place,
 * recentContacts is rebuilt from contacts, and the list is emitted on contactChannel only when
 * clear is set.
 */
package app.profile

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.ContactList
import kotlinx.coroutines.sync.withLock

internal suspend fun ContactsRefreshCoroutine(
    viewModel: ContactListViewModel,
    clear: Boolean,
) {
    viewModel.mutex.withLock {
        @Suppress("UNCHECKED_CAST")
        val notesList = viewModel.provideContacts() as MutableList<Contact>
        if (notesList.isEmpty()) {
            // Empty-state row (item type -5)
            val empty = Contact().apply { itemType = -5 }
            if (viewModel.restored) {
                empty.imageRes = com.jalriren.chat.dating.massenger.R.drawable.img_empty
                empty.titleRes = com.jalriren.chat.dating.massenger.R.string.noContactsRestored
                empty.detailsRes = com.jalriren.chat.dating.massenger.R.string.noContactsDetRestored
            } else {
                empty.imageRes = com.jalriren.chat.dating.massenger.R.drawable.img_no_chat
                empty.titleRes = com.jalriren.chat.dating.massenger.R.string.noContacts
                empty.detailsRes = com.jalriren.chat.dating.massenger.R.string.noContactsDet
            }
            notesList.add(empty)
        }

        val newNotes = ContactList(notesList)
        // contacts is cleared and refilled rather than reassigned, so anything holding this list
        // object sees the new rows.
        viewModel.contacts.clear()
        viewModel.contacts.addAll(newNotes)
        viewModel.recentContacts = ContactList(viewModel.contacts)
        if (clear) viewModel.contactChannel.emit(viewModel.contacts)
    }
}
