package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock

object IncomingMessageRelay {
    /**
     * An empty array or any decoding failure is printed and swallowed, and nothing is dispatched.
     */
    suspend fun relay(a: Array<out Any?>) = mutex.withLock {
        try {
            val message = V6.m_2().b(a[0].toString(), c7.a_2<Message>(Message::class.java))
            message.transfer = 2
            message.delivery = 1
            messageDispatcher.i(MessageTransferEvent(message))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
