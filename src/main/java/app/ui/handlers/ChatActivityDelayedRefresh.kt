/*
 * Waits 400 ms, then, unless the activity is paused, sets isLoadingMore and calls
 * startVoiceRecording(true).
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.delay

internal suspend fun ChatActivity.refreshAfterDelay() {
    delay(400)
    if (!isPaused) {
        isLoadingMore = true
        startVoiceRecording(true)
    }
}
