/*
 * Loads more messages: user contacts use the page loader, while others load before the given keys.
 */
package app.profile

suspend fun refreshMessages(viewModel: ChatViewModel, chatKey: String, pageKey: String) {
    val user = viewModel.contact.isUser()
    if (user) {
        viewModel.loadMessagePage(false, false)
        return
    }
    viewModel.loadMessagesBefore(chatKey, pageKey)
}
