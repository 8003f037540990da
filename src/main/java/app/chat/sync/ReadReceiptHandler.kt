/*
 * Handles a read receipt for the message uid in args[0] while holding the shared socket mutex. It
 * answers with a messageReadReceived emit whether the message is found, missing, or handling
 * throws. A found message gets delivery 4, and its receiving contact takes that value and is saved
 * and announced. A MessageDeliveryEvent is then sent before
 * MessageRepository.markReceivedAsDelivered runs.
 */
package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import app.core.ObjectBoxHolder
import app.core.MessageRepository
import kotlinx.coroutines.sync.withLock

object ReadReceiptHandler {

    suspend fun handle(args: Array<Any>) {
        ChatSocketHandler.mutex.withLock {
            try {
                val messageId = args[0].toString()
                val message = ObjectBoxHolder.store
                    .boxFor(Message::class.java).query(
                        Message_.uid.equal(messageId)
                    ).build().findFirst()

                // An unknown uid is still acknowledged, so the receipt gets an answer even when
                // there is nothing to update.
                if (message == null) {
                    ChatSocketHandler.socket?.emit("messageReadReceived", messageId)
                    return
                }

                message.delivery = 4

                val contact = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .query(Contact_.uid.equal(message.receiverUid))
                    .build().findFirst()

                if (contact != null) {
                    contact.messageDelivery = message.delivery
                    ObjectBoxHolder.store
                        .boxFor(Contact::class.java)
                        .put(contact)
                    ChatSocketHandler.contactDispatcher.emit(
                        ContactUpdate(contact)
                    )
                }

                ChatSocketHandler.messageDispatcher.emit(
                    MessageDeliveryEvent(message)
                )
                MessageRepository.markReceivedAsDelivered(message)

                // This uses the stored uid, which equals args[0] because the query matched on it.
                ChatSocketHandler.socket?.emit("messageReadReceived", message.uid)


            } catch (e: Exception) {
                e.printStackTrace()
                // The nested try catches a second failure, such as an empty args array making
                // args[0] throw again.
                try {
                    ChatSocketHandler.socket?.emit("messageReadReceived", args[0].toString())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }
}
