/*
 * Pushes the contact's user back to the view model every heartbeat interval with a stepped online
 * time, until the foreground flag is found false before starting or after a cycle.
 */
package app.profile

import app.core.SessionManager
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlinx.coroutines.delay

class OnlineHeartbeat(private val session: ChatViewModel) {
    suspend fun run() {
        if (!ChatViewModel.isForeground) return
        while (true) {
            delay(SessionManager.heartbeatInterval)
            val user: User = session.contact.user
            // Zero stays zero; otherwise, for example, 500 becomes 501.
            user.onlineTime = if (session.contact.onlineTime != 0L) session.contact.onlineTime + 1 else session.contact.onlineTime
            session.setContactUser(user, 1.toByte())
            delay(SessionManager.oneSecond)
            if (!ChatViewModel.isForeground) return
        }
    }
}
