/*
 * Hands the chat's contact, the given messages and the notify flag to
 * ChatSocketHandler.markMessagesRead, without taking the view model's mutex.
 */
package app.profile

import app.chat.sync.ChatSocketHandler
import com.jalriren.chat.dating.massenger.model.entity.Message

class SendContactsJob(
    private val session: ChatViewModel,
    private val contacts: ArrayList<Message>,
    private val notify: Boolean
) {
    suspend fun invokeSuspend() {
        ChatSocketHandler.markMessagesRead(session.contact, contacts, notify)
    }
}
