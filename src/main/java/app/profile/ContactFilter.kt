/*
 * Filters the repository's recent contacts by a case-insensitive name match on the keyword, or
 * keeps them all when the keyword is null or empty, then replaces the shown contacts and emits
 * them.
 */
package app.profile

import com.jalriren.chat.dating.massenger.model.entity.ContactList
import java.util.Locale

class ContactFilter(
    private val keyword: String?,
    private val repository: ContactListViewModel
) {
    suspend fun run() {
        val filtered = ContactList()
        if (!keyword.isNullOrEmpty()) {
            val normalized = keyword.lowercase(Locale.getDefault())
            for (contact in repository.recentContacts) {
                if (contact.name.lowercase(Locale.getDefault()).contains(normalized, false)) {
                    filtered.add(contact)
                }
            }
        } else {
            filtered.addAll(repository.recentContacts)
        }
        // The list is refilled in place, so the same list object is emitted each time.
        repository.contacts.clear()
        repository.contacts.addAll(filtered)
        repository.contactChannel.tryEmit(repository.contacts)
    }
}
