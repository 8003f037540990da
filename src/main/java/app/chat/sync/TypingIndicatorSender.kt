/*
 * Under the shared mutex, reads the user's font and message color settings and emits them with the
 * typing event, recipient and name over the socket.
 */
package app.chat.sync

import app.core.AppContextHolder
import app.core.AppPrefs
import app.core.PrefsNameProvider
import kotlinx.coroutines.sync.withLock

suspend fun sendTypingIndicator(event: Int, to: String, name: String) {
    ChatSocketHandler.mutex.withLock {
        try {
            val context = AppContextHolder.appContext
            // The font pref is stored as a string and parsed to Byte, so a non-numeric or
            // out-of-range value throws, is only printed below, and no event is sent.
            val f = (context.getSharedPreferences(PrefsNameProvider.name(context), android.content.Context.MODE_PRIVATE)
                .getString("pref_message_font", "0") ?: "0").toByte()
            val mA = AppPrefs.prefs.getInt("messageTextColor", -100)
            val mB = AppPrefs.prefs.getInt("messageBubbleStartColor", -100)
            val mC = AppPrefs.prefs.getInt("messageBubbleEndColor", -100)
            ChatSocketHandler.socket?.emit("typing", to, f, mA, mB, mC, event, name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
