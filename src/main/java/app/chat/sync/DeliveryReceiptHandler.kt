package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import app.core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock
import app.objectbox.query.StringPropertyCondition
import ui.UnreadCounter

object DeliveryReceiptHandler {

    suspend fun handle(args: Array<Any>) {
        AppChannels.mutex.withLock {
            try {
                val messageId = args[0].toString()

                val message = ObjectBoxHolder.store
                    .boxFor(Message::class.java)
                    .query(StringPropertyCondition(Message_.uid, messageId, 1))
                    .build().findFirst() ?: return

                message.delivery = 3
                message.time = args[1].toString().toLong()

                val contact = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .query(StringPropertyCondition(Contact_.uid, message.receiverUid, 1))
                    .build().findFirst()

                if (contact != null) {
                    if (message.isChatMessage)
                        contact.messageTime = message.time
                    contact.messageDelivery = message.delivery
                    ObjectBoxHolder.store
                        .boxFor(Contact::class.java)
                        .put(contact)
                    AppChannels.contactChannel.send(
                        ContactUpdate(contact)
                    )
                }

                ObjectBoxHolder.store
                    .boxFor(Message::class.java)
                    .put(message)

                AppChannels.messageChannel.send(
                    MessageReadEvent(message)
                )

                UnreadCounter.count.value =
                    maxOf(0, (UnreadCounter.count.value ?: 0) - 1)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
