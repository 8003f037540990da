package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.delay

internal suspend fun ChatActivity.refreshAfterDelay() {
    delay(400)
    // Skipped if the record button was released during the wait.
    if (!isScrolling) {
        isLoadingMore = true
        startVoiceRecording(true)
    }
}
