/*
 * Reacts to contact events for the contact shown by a ProfileViewModel2 and ignores events for any
 * other uid. An update refreshes the profile data in place, and mute and block events reload the
 * screen. A non-silent change closes the screen with FinishEvent. An unblock copies the blocked
 * flag and asks for the menu to be shown again.
 */
package app.profile

import app.chat.sync.ContactBlockEvent
import app.chat.sync.ContactChangedEvent
import app.chat.sync.ContactEvent
import app.chat.sync.ContactMuteEvent
import app.chat.sync.ContactUnblockEvent
import app.chat.sync.ContactUpdate
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.flow.FlowCollector

class ContactEventCollector(
    private val viewModel: ProfileViewModel2,
) : FlowCollector<Any?> {
    // Applies contact events that concern the contact shown by the view model.
    override suspend fun emit(value: Any?) {
        // Every value is cast to ContactEvent, so the flow must carry only that type.
        val c = (value as ContactEvent).contact
        if (c.uid != viewModel.contact.uid) {
            return
        }

        if (value is ContactUpdate) {
            // Without a loaded profile resource and its data, the update is dropped. Otherwise the
            // same data object is modified and republished so observers see the change.
            val resource = viewModel.profile.value
            if (resource != null) {
                val data = resource.data
                if (data != null) {
                    data.user.setProfileUser(c.getOwnerUser())
                    viewModel.mutableProfile.value = Resource.success(data)
                    return
                }
                return
            }
            return
        }

        if (value is ContactMuteEvent) {
            viewModel.refresh()
        } else {
            if (value is ContactBlockEvent) {
                viewModel.refresh()
                return
            }
            // A silent change (the contact typing) leaves the screen open.
            if (value is ContactChangedEvent && value.silent) return
            if (value is ContactChangedEvent) {
                viewModel.mutableResult.value = FinishEvent()
            } else if (value is ContactUnblockEvent) {
                viewModel.contact.blocked = c.blocked
                viewModel.mutableResult.value = ShowMenuEvent()
            }
        }
    }
}
