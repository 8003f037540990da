package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.ReportMessage
import kotlinx.coroutines.sync.withLock

object ReportMessageRelay {
    /**
     * This only decodes a[0] and forwards it as a send error. Nothing is stored.
     */
    suspend fun relay(a: Array<out Any?>) = mutex.withLock {
        try {
            val m = V6.m_2().b(a[0].toString(), c7.a_2<ReportMessage>(ReportMessage::class.java))
            messageDispatcher.i(SendErrorEvent(m))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
