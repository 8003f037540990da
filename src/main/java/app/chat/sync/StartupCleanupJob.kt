/*
 * Emits the Connecting state on the pv dispatcher while holding the shared handler mutex.
 */
package app.chat.sync

import chat.Connecting

class StartupCleanupJob {

    private val mutex = ChatSocketHandler.mutex

    suspend fun run() {
        mutex.lock()
        try {
            ChatSocketHandler.pvDispatcher.emit(Connecting)
        } finally {
            mutex.unlock()
        }

    }
}
