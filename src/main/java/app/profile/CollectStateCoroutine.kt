/*
 * Collects the chat socket's pvEvents flow into a SessionStateCollector for the view model.
 */
package app.profile

import app.chat.sync.ChatSocketHandler

suspend fun collectState(viewModel: BaseListViewModel) {
    ChatSocketHandler.pvEvents.collect(SessionStateCollector(viewModel))
}
