package app.profile

import app.chat.sync.ChatSocketHandler

/** Feeds the socket's contact events into the chat's contact event handler. */
internal class EventCollectLambda(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        // Kind 0 makes the handler cast every value to ContactEvent. collect suspends until the
        // flow ends or is cancelled.
        ChatSocketHandler.contactEvents.collect(ChatEventHandler(viewModel, 0))
    }
}
