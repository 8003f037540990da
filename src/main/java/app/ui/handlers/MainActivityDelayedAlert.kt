/*
 * Waits 200 ms, then passes the message to onSearchSubmit with the flag true.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.MainActivity
import kotlinx.coroutines.delay

internal suspend fun MainActivity.showDelayedAlert(message: String) {
    delay(200)
    MainActivity.onSearchSubmit(this, message, true)
}
