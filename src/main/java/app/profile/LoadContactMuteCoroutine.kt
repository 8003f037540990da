/*
 * While holding the view model's mutex, looks up the stored ObjectBox Contact with the shown
 * contact's uid. If one exists, it emits ShowMenuEvent and copies the stored muted flag onto the
 * shown contact.
 */
package app.profile

import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import io.objectbox.kotlin.boxFor
import kotlinx.coroutines.sync.withLock

class LoadContactMuteCoroutine(
    private val viewModel: ProfileViewModel2,
) {
    // Reloads the stored contact and copies its mute state to the shown contact.
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            val type = viewModel.contact.uid
            val contact = ObjectBoxHolder.store.boxFor<Contact>().query(
                Contact_.uid.equal(type)
            ).build().findFirst()
            // A missing record leaves the mute state and the menu untouched.
            if (contact != null) {
                viewModel.mutableResult.value = ShowMenuEvent()
                viewModel.contact.muted = contact.muted
            }
        }
    }
}
