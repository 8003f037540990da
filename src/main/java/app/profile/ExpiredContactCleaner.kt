/*
 * Deletes contacts whose last message is older than the auto-delete preference, holding the view
 * model's mutex for the whole run. Expired entries are taken out of the view model's list in
 * place, and their notifications are cancelled. Their messages, message counts and contact records
 * are then removed from ObjectBox. The requests summary contact is then adjusted and broadcast,
 * and the surviving list, or an empty-inbox placeholder, is stored as recentContacts and emitted.
 */
package app.profile

import android.app.NotificationManager
import android.content.Context
import androidx.preference.PreferenceManager
import app.chat.sync.ChatSocketHandler
import app.chat.sync.ContactUpdate
import app.core.AppContextHolder
import app.core.ObjectBoxHolder
import app.db.ContactDao
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.ContactList
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.MessageCount_
import com.jalriren.chat.dating.massenger.model.entity.Message_
import kotlinx.coroutines.CoroutineScope

class ExpiredContactCleaner(
    private val viewModel: ContactListViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lock is taken outside the try, so finally only unlocks a mutex this call really
        // holds.
        viewModel.mutex.lock()
        try {
            clean()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            viewModel.mutex.unlock()
        }
    }

    private suspend fun clean() {
        val vm = viewModel
        val list = vm.contacts
        val contactChannel = vm.contactChannel
        // A lone row with itemType below -1 is a placeholder such as the empty-inbox item, so it
        // is re-emitted without cleanup.
        if (list.size == 1 && list[0].itemType < -1) {
            contactChannel.emit(list)
            return
        }
        val context = App.appContext
        val appCtx = AppContextHolder.appContext
        val sp = PreferenceManager.getDefaultSharedPreferences(appCtx)
        val autoDeletePref = sp.getString("pref_auto_delete_requests", appCtx.getString(R.string.three_months))
        val raw = autoDeletePref ?: "21600000"
        // The setting is parsed as milliseconds, and non-numeric text makes toLong throw, ending
        // the run in invoke's catch before anything is removed.
        val expiryDuration = raw.toLong()
        // Example: a duration of 1000 at time 5000 gives 4000, so contacts whose messageTime is
        // below 4000 expire.
        val expiryTime = System.currentTimeMillis() - expiryDuration
        val expiredContacts = ArrayList<Contact>()
        val iterator = list.iterator()
        // Removing through the iterator trims the view model's own list, so list afterwards holds
        // only survivors.
        while (iterator.hasNext()) {
            val contact = iterator.next()
            if (contact.messageTime < expiryTime) {
                expiredContacts.add(contact)
                iterator.remove()
            }
        }
        if (expiredContacts.isEmpty()) {
            contactChannel.emit(list)
            return
        }
        val uids = ArrayList<String>(expiredContacts.size)
        var totalNotifCount = 0
        for (contact in expiredContacts) {
            // Unread counts of all removed contacts are summed so the summary contact's count can
            // be reduced by that amount.
            totalNotifCount = contact.notifCount + totalNotifCount
            val context = App.appContext
            val appCtx = AppContextHolder.appContext
            (appCtx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(contact.id.toInt())
            uids.add(contact.uid)
        }
        val uidArray = uids.toTypedArray()
        val user = vm.getOwnerUser()
        // A null owner throws here, and invoke's catch ends the run after the in-memory list was
        // already trimmed.
        val ownerUid = user!!.uid
        val boxStore = ObjectBoxHolder.store
        // Messages sent to an expired contact, or sent by one to the owner
        val msgBox = boxStore.boxFor(Message::class.java)
        val receiverUid = Message_.receiverUid
        val senderUid = Message_.senderUid
        val q1 = receiverUid.oneOf(uidArray)
        val q2 = receiverUid.equal(ownerUid)
        val q3 = senderUid.oneOf(uidArray)
        var q = q2.and(q3)
        q = q1.or(q)
        msgBox.query(q).build().remove()
        val msgCountBox = boxStore.boxFor(MessageCount::class.java)
        val countCondition = MessageCount_.contactUid.oneOf(uidArray)
        msgCountBox.query(countCondition).build().remove()
        ContactDao.deleteContacts(expiredContacts)
        // The summary contact is only rewritten when removed contacts had unread notifications or
        // no contacts survived.
        if (totalNotifCount > 0 || list.isEmpty()) {
            val first = ContactDao.getRequestsContact()
            if (first != null) {
                // With no survivors, the summary's preview is cleared and a placeholder row is
                // appended so the list is never emitted empty.
                if (list.isEmpty()) {
                    first.notifCount = 0
                    first.message = ""
                    first.messageType = 0.toByte()
                    first.messageFont = 0.toByte()
                    // Placeholder item shown when no requests are left
                    val lastContact = Contact()
                    lastContact.itemType = -5
                    lastContact.imageRes = R.drawable.ic_empty_inbox
                    lastContact.titleRes = R.string.requests_list_is_empty
                    lastContact.detailsRes = R.string.send_request_description
                    list.add(lastContact)
                } else {
                    val notif = first.notifCount
                    // Example: a summary count of 3 with 5 removed gives -2, which is stored as 0.
                    val remaining = notif - totalNotifCount
                    val safeCount = remaining.coerceAtLeast(0)
                    first.notifCount = safeCount
                }
                ContactDao.save(first)
                val update = ContactUpdate(first, false, null)
                ChatSocketHandler.contactDispatcher.emit(update)
            }
        }
        val contactList = ContactList(list)
        // recentContacts is replaced before the list is emitted, so collectors reading it see the
        // trimmed data.
        vm.recentContacts = contactList
        vm.contactChannel.emit(list)
    }
}
