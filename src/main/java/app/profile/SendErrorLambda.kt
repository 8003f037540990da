package app.profile

import app.chat.sync.SendErrorEvent

/** A message of the open conversation that could not be sent (SendErrorEvent): it is shown with the error mark (delivery 5, as the failed sends write it). */
class SendErrorLambda(private val event: SendErrorEvent, private val viewModel: ChatViewModel) {
    operator fun invoke() {
        viewModel.updateMessage(event.message.copy(delivery = 5))
    }
}
