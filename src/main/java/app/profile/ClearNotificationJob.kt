/*
 * Resets the unread count of the view model's contact in ObjectBox, saves it and emits a
 * ContactUpdate, then cancels the system notification keyed by that contact's id. The save comes
 * before the emit, so anything reading the store on that update sees a count of zero. The
 * notification is cancelled whether or not the contact row was found.
 */
package app.profile

import app.chat.sync.ChatSocketHandler
import app.chat.sync.ContactUpdate
import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import android.app.NotificationManager
import android.content.Context

/**
 * Clears contact notification count and cancels the app notification.
 */
class ClearNotificationJob(
    private val owner: ChatViewModel
) {
    suspend fun run() {
        val contactUid = owner.contact.uid
        val store = ObjectBoxHolder.store
        val contactBox = store.boxFor(Contact::class.java)
        // Looks the contact up by uid and takes the first match; with no match, the reset and the
        // emit are skipped.
        val contact = contactBox.query(Contact_.uid.equal(contactUid)).build().findFirst()
        if (contact != null) {
            contact.notifCount = 0
            val storeRef = ObjectBoxHolder.store
            val putBox = storeRef.boxFor(Contact::class.java)
            putBox.put(contact)
            ChatSocketHandler.contactDispatcher.emit(ContactUpdate(contact, true))
        }

        val context = AppContextHolder.appContext
        // The notification id is the contact's numeric id narrowed to Int.
        val notifId = owner.contact.id.toInt()
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notifId)
    }
}
