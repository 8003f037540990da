package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.ReportMessage
import app.core.AppContextHolder
import app.core.NotificationHelper
import core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock
import app.profile.ChatViewModel
import app.objectbox.query.StringPropertyCondition

object ReportMessageStore {
    /**
     * Needs a[0] and a[1]. If either is missing or fails to decode, the whole event is dropped.
     */
    suspend fun store(a: Array<out Any?>) = mutex.withLock {
        try {
            val reportMessage = V6.m_2().b(a[0].toString(), c7.a_2<ReportMessage>(ReportMessage::class.java))
            val contact = V6.m_2().b(a[1].toString(), c7.a_2<Contact>(Contact::class.java))
            reportMessage.transfer = 2
            reportMessage.delivery = 1
            // Prefer the stored contact over the one sent with the event
            var c = ObjectBoxHolder.store.boxFor(Contact::class.java) .query(StringPropertyCondition(Contact_.uid, reportMessage.receiverUid, 1)) .build().i() ?: contact

            // In the open chat for this contact, no notification is shown and false is passed.
            // Otherwise both happen.
            if (ChatViewModel.isForeground && ChatViewModel.currentContactUid == c.uid) {
                c.setMessage(reportMessage, false)
            } else {
                NotificationHelper.notifyMessage(AppContextHolder.appContext, reportMessage, c, null)
                c.setMessage(reportMessage, true)
            }
            // put returns the stored id, so a fallback contact that was not yet stored gets its id
            // before dispatch.
            c.id = ObjectBoxHolder.store.boxFor(Contact::class.java) .put(c)
            contactDispatcher.i(ContactEvent(c, false))
            messageDispatcher.i(MessageRecallEvent(reportMessage))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
