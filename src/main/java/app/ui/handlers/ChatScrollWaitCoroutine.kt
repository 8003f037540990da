/*
 * Polls every 10 ms until the message list's bottom nearly reaches the root's bottom, then calls
 * onDone once; after one second it calls onDone anyway.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.delay

internal suspend fun ChatActivity.waitForScroll(onDone: () -> Any?) {
    var elapsed = 0
    while (elapsed < 1000) {
        // A list bottom of 950 over a root bottom of 1000 gives 0.95, which is enough.
        val isLowerScreenVisible = binding.messageList.bottom.toFloat() / binding.root.bottom > 0.9f
        if (isLowerScreenVisible) {
            onDone()
            break
        } else {
            delay(10)
            elapsed += 10
            if (elapsed >= 1000) {
                onDone()
                break
            }
        }
    }
}
