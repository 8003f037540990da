package app.chat.sync

import chat.Connecting
import chat.ConnectionFailed
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

internal suspend fun handleServerMessage(args: kotlin.Array<Any>) = ChatSocketHandler.mutex.withLock {
    ChatSocketHandler.pvDispatcher.emit(Connecting)

    // Reads the int `message` from the first argument. Missing arguments, bad JSON or a missing
    // key all report code 500.
    // A transport failure's payload is an EngineIOException, not the server's JSON: 500 without parsing it.
    if (args.firstOrNull() !is JSONObject) return@withLock ChatSocketHandler.pvDispatcher.emit(ConnectionFailed(500))
    try {
        ChatSocketHandler.pvDispatcher.emit(
            ConnectionFailed(
                JSONObject(
                    args[0].toString()
                ).getInt("message")
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        ChatSocketHandler.pvDispatcher.emit(ConnectionFailed(500))
    }
}
