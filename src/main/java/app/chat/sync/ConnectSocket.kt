/*
 * Replaces the shared chat socket while holding the handler mutex. It detaches and closes any
 * previous socket, then builds a token-authenticated client for the server URL. It connects,
 * announces Connecting, and then registers listeners.
 */
package app.chat.sync

import app.core.AppContextHolder
import app.core.AppPrefs
import android.content.Context
import com.jalriren.chat.dating.massenger.App
import io.socket.client.IO
import chat.Connecting
import kotlinx.coroutines.sync.withLock

internal suspend fun connectSocket() = ChatSocketHandler.mutex.withLock {
    // Drop the old listeners and close the previous connection
    ChatSocketHandler.socket?.off()

    ChatSocketHandler.socket?.disconnect()

    val options = IO.Options()
    val token = AppPrefs.prefs.getString("accessToken", "") ?: ""

    options.auth = mapOf("token" to token)

    // Defaults to true. When set, only the websocket transport is allowed, so the client does not
    // start with HTTP long-polling.
    val forceWebSocket = AppPrefs.prefs.getBoolean("forceWebSocket", true)

    if (forceWebSocket)
        options.transports = arrayOf("websocket")

    val context: Context? = App.appContext
    val socket = IO.socket(
        AppContextHolder.serverUrl(),
        options
    )
    ChatSocketHandler.socket = socket
    socket.connect()

    ChatSocketHandler.pvDispatcher.emit(Connecting)

    ChatSocketHandler.registerListeners()
}
