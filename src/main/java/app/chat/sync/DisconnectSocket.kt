/*
 * While holding the handler mutex, emits Connected on the state dispatcher and then resends
 * pending messages.
 */
package app.chat.sync

import chat.Connected
import kotlinx.coroutines.sync.withLock

internal suspend fun disconnectSocket() = ChatSocketHandler.mutex.withLock {
    ChatSocketHandler.pvDispatcher.emit(Connected)

    ChatSocketHandler.resendPendingMessages()
}
