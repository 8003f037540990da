/*
 * Toggles mute for a group of contacts together: it loads their stored rows by uid, sets one
 * shared flag, saves them and emits updates, all under the view model's mutex.
 */
package app.profile

import app.core.ObjectBoxHolder
import app.chat.sync.ChatSocketHandler
import app.chat.sync.ContactUpdate

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_

suspend fun muteContacts(viewModel: UserViewModel, contacts: List<Contact>) {
    viewModel.mutex.lock()
    try {
        // Example: inputs with muted [true, false] give mute = true, so every row is unmuted; only
        // if none is muted are all of them muted.
        val mute = contacts.any { it.muted }
        val uids = contacts.map { it.uid }.toTypedArray()
        val list = ObjectBoxHolder.store.boxFor(Contact::class.java).query(
            Contact_.uid.oneOf(
                uids
            )
        ).build().find()
        for (contact in list) {
            contact.muted = !mute
        }
        ObjectBoxHolder.store.boxFor(Contact::class.java).put(list)
        // Every updated contact is emitted, so each row shows its new state.
        if (list.isEmpty()) {
            return
        }
        ChatSocketHandler.contactDispatcher.emit(
            ContactUpdate(
                list.first(),
                false,
            )
        )
        for (contact in list.drop(1)) ChatSocketHandler.contactDispatcher.emit(ContactUpdate(contact, false))
    } finally {
        // Runs on every exit, including the early return for an empty result.
        viewModel.mutex.unlock()
    }
}
