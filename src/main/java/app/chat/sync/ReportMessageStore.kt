/*
 * Saves an incoming ReportMessage to its contact under ChatSocketHandler's mutex, using the second
 * argument as the fallback contact. It sets the preview, notifies unless that chat is open in the
 * foreground, then emits the saved contact and the report.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.ReportMessage
import app.core.AppContextHolder
import app.core.NotificationHelper
import app.core.ObjectBoxHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.sync.withLock
import app.profile.ChatViewModel

object ReportMessageStore {
    suspend fun store(a: Array<out Any?>) = ChatSocketHandler.mutex.withLock {
        try {
            val reportMessage = Gson().fromJson(a[0].toString(), TypeToken.get(ReportMessage::class.java))
            val contact = Gson().fromJson(a[1].toString(), TypeToken.get(Contact::class.java))
            reportMessage.transfer = 2
            reportMessage.delivery = 1
            // Prefer the stored contact over the one sent with the event
            var c = ObjectBoxHolder.store.boxFor(Contact::class.java) .query(Contact_.uid.equal(reportMessage.receiverUid)) .build().findFirst() ?: contact

            // Example: with the chat for c.uid open and in the foreground, the preview is set with
            // false and no notification is shown; otherwise it notifies and passes true.
            if (ChatViewModel.isForeground && ChatViewModel.currentContactUid == c.uid) {
                c.setMessage(reportMessage, false)
            } else {
                NotificationHelper.notifyMessage(AppContextHolder.appContext, reportMessage, c, null)
                c.setMessage(reportMessage, true)
            }
            // put returns the id, so a fallback contact new to the store takes its assigned id
            // before being emitted.
            c.id = ObjectBoxHolder.store.boxFor(Contact::class.java) .put(c)
            ChatSocketHandler.contactDispatcher.emit(ContactMuteEvent(c, false))
            ChatSocketHandler.messageDispatcher.emit(MessageRecallEvent(reportMessage))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
