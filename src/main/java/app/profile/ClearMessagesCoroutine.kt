/*
 * After a 3.5-second delay, removes the newest message if its type byte is 54 and republishes the
 * list with the toggle flag off.
 */
package app.profile

import kotlinx.coroutines.delay

class ClearMessagesCoroutine(private val viewModel: ChatViewModel) {

    suspend operator fun invoke(){
        val messages = viewModel.messages

        delay(3500)

        if (messages.isNotEmpty() && messages.last.type == 54.toByte()) {
            messages.removeLast()
            viewModel.messagesState.value = MessageListToggleItem(messages, false)
        }
    }
}
