/*
 * Waits 400 ms, then passes the message to onSearchSubmit with the flag false.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.MainActivity
import kotlinx.coroutines.delay

internal suspend fun MainActivity.showDelayedMessage(message: String) {
    delay(400)
    MainActivity.onSearchSubmit(this, message, false)
}
