/*
 * Sends the read status for one chat room repeatedly until the calling coroutine scope is
 * cancelled.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@Suppress("INACCESSIBLE_TYPE")
suspend fun CoroutineScope.chatPolling(activity: ChatActivity, roomId: Int) {
    // Repeats every 3 seconds while the scope is active
    while (isActive) {
        // The first call happens immediately, before any wait.
        activity.viewModel.sendReadStatus(roomId)
        // delay can be cancelled, so cancelling the scope also ends the loop during a wait.
        delay(3000L)
    }
}
