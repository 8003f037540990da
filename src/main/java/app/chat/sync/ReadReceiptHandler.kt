package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import app.core.ObjectBoxHolder
import app.core.MessageRepository
import kotlinx.coroutines.sync.withLock
import app.objectbox.query.StringPropertyCondition

object ReadReceiptHandler {

    suspend fun handle(args: Array<Any>) {
        AppChannels.mutex.withLock {
            try {
                val messageId = args[0].toString()
                val message = ObjectBoxHolder.store
                    .boxFor(Message::class.java).query(
                        StringPropertyCondition(Message_.uid, messageId, 1)
                    ).build().findFirst()

                if (message == null) {
                    AppChannels.eventBus?.post("messageReadReceived", messageId)
                    return
                }

                message.delivery = 4

                val contact = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .query(StringPropertyCondition(Contact_.uid, message.receiverUid, 1))
                    .build().findFirst()

                if (contact != null) {
                    contact.messageDelivery = message.delivery
                    ObjectBoxHolder.store
                        .boxFor(Contact::class.java)
                        .put(contact)
                    AppChannels.contactChannel.send(
                        ContactUpdate(contact)
                    )
                }

                AppChannels.messageChannel.send(
                    MessageDeliveryEvent(message)
                )
                MessageRepository.markReceivedAsDelivered(message)

                AppChannels.eventBus?.post("messageReadReceived", message.uid)


            } catch (e: Exception) {
                e.printStackTrace()
                try {
                    AppChannels.eventBus?.post("messageReadReceived", args[0].toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
