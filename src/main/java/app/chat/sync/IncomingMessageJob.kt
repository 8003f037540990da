/*
 * Parses a JSON Message from params[0] under the shared mutex and sets its delivery to 4 and
 * contactType to 2. It sets transfer according to the clear-all flag. It then emits either a
 * MessageTransferEvent or, with bubble set to 4, a MessageBubbleRequest.
 */
package app.chat.sync

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.jalriren.chat.dating.massenger.model.entity.Message

class IncomingMessageJob(private val params: Array<Any?>) {

    private val mutex = ChatSocketHandler.mutex

    suspend fun run() {
        mutex.lock()
        try {
            val isClearAll = params[1].toString().toBoolean()
            val message =
                Gson().fromJson(params[0].toString(), TypeToken.get(Message::class.java))
            message.delivery = 4
            // A flag text of "true" gives transfer 1; any other text gives 2.
            if (!isClearAll) {
                message.transfer = 2
            } else {
                message.transfer = 1
            }
            message.contactType = 2
            // Type 20 and edited messages update an existing bubble instead of adding a new one
            if (message.type.toInt() != 20 && !message.edited) {
                ChatSocketHandler.messageDispatcher.emit(MessageTransferEvent(message))
            } else {
                message.bubble = 4
                ChatSocketHandler.messageDispatcher.emit(MessageBubbleRequest(message))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }

    }
}
