package app.profile

import app.chat.sync.ChatSocketHandler
import app.core.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Periodically reloads the contacts while the scope is active, telling the view model
 * whether the socket is currently disconnected.
 */
internal class StatusPollLoop(private val viewModel: PrivacyViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each round waits the idle delay, reloads, then waits the retry delay. The loop stops
        // only when the scope is inactive after that wait.
        if (scope.isActive) {
            delay(SessionManager.getIdleDelay())
            while (true) {
                val socket = ChatSocketHandler.socket
                // A missing socket counts as disconnected.
                viewModel.reloadContacts(!(socket?.connected() ?: false))
                delay(SessionManager.getRetryDelay())
                if (!scope.isActive) break
                delay(SessionManager.getIdleDelay())
            }
        }
    }
}
