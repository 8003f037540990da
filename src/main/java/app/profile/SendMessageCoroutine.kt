/*
 * Hands a message to ChatSocketHandler by contact kind: user chats go through handleMessageDelete
 * with the contact uid and notify flag, groups go through handleGroupMessage, and other contacts
 * get nothing.
 */
package app.profile

import app.ui.handlers.isUser
import app.ui.handlers.isGroup
import app.chat.sync.ChatSocketHandler
import com.jalriren.chat.dating.massenger.model.entity.Message

internal class SendMessageCoroutine(private val viewModel: ChatViewModel,
                                    private val message: Message,
                                    private val notify: Boolean) {

    suspend fun run() {
        val contact = viewModel.contact
        if (contact.isUser)
            ChatSocketHandler.handleMessageDelete(message, contact.uid, notify)
        else if (contact.isGroup) {
            // The type is overwritten before the group handler sees the message.
            message.type = 20
            ChatSocketHandler.handleGroupMessage(
                message
            )
        }
    }
}
