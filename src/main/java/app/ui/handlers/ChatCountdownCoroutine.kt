/*
 * Counts a timer down second by second, writing the remaining time into the message of any dialog
 * being shown.
 */
package app.ui.handlers

import app.profile.MessageListTextItem
import app.util.DurationFormat
import com.jalriren.chat.dating.massenger.view.ChatActivity
import kotlinx.coroutines.delay

internal suspend fun ChatActivity.runCountdown(timer: MessageListTextItem) {
    var current = timer.timestamp
    // A timestamp of 2500 shows 2500, 1500 and 500, then stops; zero or less shows nothing.
    while (current > 0) {
        dialog?.let { alert ->
            val timerText = String.format(timer.text, DurationFormat.formatElapsed(current))
            // تحديث نص رسالة الحوار المعروض
            alert.setMessage(timerText)
        }
        delay(1000)
        current -= 1000
    }
}
