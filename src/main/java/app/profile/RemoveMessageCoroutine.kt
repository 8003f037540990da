/*
 * Deletes a message from a chat: user chats notify ChatSocketHandler first, then the message is
 * removed locally by uid.
 */
package app.profile

import app.ui.handlers.isUser
import app.chat.sync.ChatSocketHandler
import com.jalriren.chat.dating.massenger.model.entity.Message

internal class RemoveMessageCoroutine(val viewModel: ChatViewModel, val message: Message) {
    suspend fun run() {
        val messages = viewModel.messages
        if (viewModel.contact.isUser) ChatSocketHandler.handleDeletedMessage(viewModel.contact,
            message
        )
        // messagesState is posted only when a message with that uid was found and removed.
        if (messages.removeByUid(message.uid))
            viewModel.messagesState.postValue(MessageListToggleItem(messages, false))
    }
}
