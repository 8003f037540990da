/*
 * Turns the first socket argument, a JSON Message, into a MessageTransferEvent on the shared
 * dispatcher, all under ChatSocketHandler's mutex.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.sync.withLock

object IncomingMessageRelay {
    suspend fun relay(a: Array<out Any?>) = ChatSocketHandler.mutex.withLock {
        try {
            val message = Gson().fromJson(a[0].toString(), TypeToken.get(Message::class.java))
            message.transfer = 2
            message.delivery = 1
            ChatSocketHandler.messageDispatcher.emit(MessageTransferEvent(message))
        } catch (e: Exception) {
            // Failures are printed and swallowed, and withLock still releases the mutex.
            e.printStackTrace()
        }
    }
}
