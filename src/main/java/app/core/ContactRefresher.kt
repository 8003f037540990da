package app.core

import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.MessageCount
import com.jalriren.chat.dating.massenger.model.entity.MessageCount_
import com.jalriren.chat.dating.massenger.model.entity.Message_

/**
 * Keeps the number of stored messages of each chat (MessageCount by contact uid), which the chat
 * pages its history by.
 */
object ContactRefresher {

    /** One message of the chat with [contactUid] was stored ([increase]) or deleted. */
    @JvmStatic
    fun refresh(contactUid: String, increase: Boolean) {
        val box = ObjectBoxHolder.store.boxFor(MessageCount::class.java)
        val row = box.query(MessageCount_.contactUid.equal(contactUid)).build().findFirst()
            ?: MessageCount(contactUid, 0)
        row.count = if (increase) row.count + 1 else maxOf(row.count - 1, 0)
        box.put(row)
    }

    /** Counts the stored messages of these chats again. */
    @JvmStatic
    fun refreshContacts(contactUids: Array<String>) {
        val box = ObjectBoxHolder.store.boxFor(MessageCount::class.java)
        for (uid in contactUids) {
            val row = box.query(MessageCount_.contactUid.equal(uid)).build().findFirst()
                ?: MessageCount(uid, 0)
            row.count = ObjectBoxHolder.store.boxFor(Message::class.java)
                .query(Message_.senderUid.equal(uid).or(Message_.receiverUid.equal(uid))).build().count()
            box.put(row)
        }
    }
}
