package app.profile

import app.api.ApiClient
import app.profile.ContactListViewModel.Companion.refreshContacts
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import app.core.ObjectBoxHolder
import app.api.UserApi
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import app.errors.BaseLocalizedException
import kotlinx.coroutines.sync.withLock

suspend fun PrivacyViewModel.syncContactsFallbackCoroutine() {
    try {
        // A BaseLocalizedException from the request or the save skips refreshContacts; other
        // exceptions propagate.
        mutex.withLock {
            // Request the users of the current contacts from the server
            val contacts = ApiClient.refreshSession {
                // Users with no stored Contact of that uid are dropped, and only the first match
                // per uid is updated.
                suspendCoroutineUninterceptedOrReturn<Response<List<User>>> { ApiClient.createService(UserApi::class.java).getUsers(recentContacts.map { contact -> contact.uid }, it) }
            }
                // Find the contacts stored on the device for the user entities just received
                .map { user ->
                    ObjectBoxHolder.store.boxFor(Contact::class.java)
                        .query(Contact_.uid.equal(user.uid)).build().findFirst()
                        ?.also { contact -> contact.user = user }
                }.mapNotNull { contact -> contact }

            // Save the updated contact entities in the database
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(contacts)
        }
        // Refresh the contact list
        refreshContacts()
    } catch (e: BaseLocalizedException) { e.printStackTrace() }
}
