package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import app.core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock
import app.objectbox.query.StringPropertyCondition

object OnlineStatusUpdater {

    suspend fun update(args: Array<Any>) {
        AppChannels.mutex.withLock {
            try {
                val userId = args[0].toString()

                val contact = ObjectBoxHolder.store.boxFor(Contact::class.java).query(
                    StringPropertyCondition(Contact_.uid, userId, 1)
                ).build().findFirst() ?: return

                val completionTime = args[1].toString().toLong()
                contact.onlineTime = completionTime

                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)

                AppChannels.contactChannel.send(
                    ContactUpdate(contact)
                )

                val lastMessageTime: Long = contact.onlineTime

                // Placeholder message that carries the contact's online time to message observers
                val dummyMessage = Message(
                    time = lastMessageTime,
                    uid = contact.uid
                )

                AppChannels.messageChannel.send(
                    MessageUpdate(dummyMessage)
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
