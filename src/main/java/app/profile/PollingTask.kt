/*
 * Waits SessionManager.pollInterval, read again on every pass, then calls host.loadGroups(null).
 * It repeats until the scope stops being active, and delay throws on cancellation.
 */
package app.profile

import app.core.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class PollingTask(
    private val host: PrivacyViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            if (!scope.isActive) break
            val delayInterval = SessionManager.pollInterval
            delay(delayInterval)
            host.loadGroups(null)
        }
    }
}
