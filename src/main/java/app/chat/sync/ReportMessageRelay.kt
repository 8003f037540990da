/*
 * Decodes the first socket argument as a JSON ReportMessage and emits it unchanged as a
 * SendErrorEvent while holding ChatSocketHandler's mutex; a malformed payload is only printed.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.ReportMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.sync.withLock

object ReportMessageRelay {
    suspend fun relay(a: Array<out Any?>) = ChatSocketHandler.mutex.withLock {
        try {
            val m = Gson().fromJson(a[0].toString(), TypeToken.get(ReportMessage::class.java))
            ChatSocketHandler.messageDispatcher.emit(SendErrorEvent(m))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
