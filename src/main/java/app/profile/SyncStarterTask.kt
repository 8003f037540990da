/*
 * Collects the socket handler's contactEvents with a ContactListCollector given 3 and the view
 * model, suspending for as long as collection runs.
 */
package app.profile

import app.chat.sync.ChatSocketHandler
import app.ui.handlers.ContactListCollector
import kotlinx.coroutines.CoroutineScope

class SyncStarterTask(
    private val viewModel: ContactListViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = ChatSocketHandler.contactEvents
        events.collect(ContactListCollector(3, viewModel))
    }
}
