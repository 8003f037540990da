/*
 * Looks up the message whose uid is args[0] while holding the shared socket mutex and passes it to
 * MessageRepository.markAsDelivered; an unknown uid does nothing, and any exception is only
 * logged.
 */
package app.chat.sync

import app.core.MessageRepository
import kotlinx.coroutines.sync.withLock

object MessageRemover {

    suspend fun remove(args: Array<Any>) {
        ChatSocketHandler.mutex.withLock {
            try {
                val messageToDelete =
                    MessageRepository.findByUid(args[0].toString())

                messageToDelete?.let {
                    MessageRepository.markAsDelivered(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
