/*
 * Reloads the chat's group through a session-refreshing call, swaps in a Contact built from it and
 * republishes that contact. If the first message has type 52, its sender fields are copied from
 * the group as well. Any exception is printed and swallowed, leaving whatever was already updated.
 */
package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Group

class GroupContactLoader(private val viewModel: ChatViewModel) {
    suspend fun load() {
        try {
            val g = ApiClient.refreshSession { UserFetchCoroutine(viewModel, 0).invoke() as retrofit2.Response<Group> }
            val c = Contact(g)
            // Carries the old contact's itemType over before the new contact replaces it.
            c.itemType = viewModel.contact.itemType
            viewModel.contact = c
            viewModel.contactState.value = ContactWithTypeItem(c, null)
            val first = viewModel.messages.first
            if (first != null && first.type.toInt() == 52) {
                first.senderName = g.name
                first.senderBio = g.bio
                first.senderAvatars = g.avatars
                first.senderGender = g.gender
                viewModel.updateMessage(first)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
