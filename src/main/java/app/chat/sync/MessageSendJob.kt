/*
 * Builds a bare Message from the uid, time and receiver uid at indices 0 to 2 and emits a
 * MessageDeliveryRequest under the shared mutex. A non-numeric time is only printed, and nothing
 * is emitted.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Message

class MessageSendJob(private val params: Array<Any?>) {

    private val mutex = ChatSocketHandler.mutex

    suspend fun run() {
        mutex.lock()
        try {
            val entity = Message(
                uid = params[0].toString(),
                time = params[1].toString().toLong(),
                receiverUid = params[2].toString()
            )


            ChatSocketHandler.messageDispatcher.emit(MessageDeliveryRequest(entity))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }

    }
}
