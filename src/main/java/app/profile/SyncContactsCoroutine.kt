package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import app.core.ObjectBoxHolder
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import app.errors.BaseLocalizedException
import kotlinx.coroutines.sync.withLock

/**
 * The lock covers the request and the save. refreshContacts runs after it is released, and only
 * when no BaseLocalizedException was thrown; other exceptions propagate.
 */
suspend fun ContactListViewModel2.syncContactsCoroutine() {
    try {
        mutex.withLock {
            // A lone placeholder item (negative item type) means there are no real contacts
            val uids = if (recentContacts.size == 1 && recentContacts[0].itemType.toInt() < -1)
                // Only item types below -1 count as the placeholder, so a lone item of type -1
                // keeps its uid.
                emptyList<String>()
            else
                recentContacts.map { contact -> contact.uid }

            // Request the users of these contacts from the server
            val contacts =
                ApiClient.refreshSession {
                    // The request is sent even when uids is empty.
                    suspendCoroutineUninterceptedOrReturn<Response<List<User>>> { ApiClient.createService(UserApi::class.java).getUsers(uids, it) }
                }
                    // Find the contacts stored on the device for the user entities just received
                    .map { user ->
                        ObjectBoxHolder.store.boxFor(Contact::class.java)
                            .query(Contact_.uid.equal(user.uid)).build().findFirst()
                            ?.also { contact -> contact.user = user }
                    }.mapNotNull { it }

            // Save the updated contact entities in the database
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(contacts)
        }
        // Refresh the contact list
        ContactsRefreshCoroutine(this, true)
    } catch (e: BaseLocalizedException) { e.printStackTrace() }
}
