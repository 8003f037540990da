/*
 * Applies a delivery receipt from socket arguments, where args[0] is a message uid and args[1] is
 * a time. It does this while holding the shared ChatSocketHandler mutex. It sets the stored
 * message's delivery to 3 and copies that state onto the receiving contact. Then it saves both,
 * emits a contact event and a MessageReadEvent, and lowers the credit count by one.
 */
package app.chat.sync

import app.ui.handlers.isChatMessage
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import app.core.ObjectBoxHolder
import kotlinx.coroutines.sync.withLock
import app.core.CreditStore

object DeliveryReceiptHandler {

    suspend fun handle(args: Array<Any>) {
        ChatSocketHandler.mutex.withLock {
            try {
                val messageId = args[0].toString()

                // Because withLock is inline, this return exits handle entirely while the mutex is
                // still released; an unknown uid changes nothing and takes no credit.
                val message = ObjectBoxHolder.store
                    .boxFor(Message::class.java)
                    .query(Message_.uid.equal(messageId))
                    .build().findFirst() ?: return

                message.delivery = 3
                // A non-numeric args[1] throws before anything is saved, so the store is left
                // unchanged and the catch only logs.
                message.time = args[1].toString().toLong()

                val contact = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .query(Contact_.uid.equal(message.receiverUid))
                    .build().findFirst()

                if (contact != null) {
                    // Only messages that pass isChatMessage update the contact's time, but the
                    // delivery value is copied either way.
                    if (message.isChatMessage())
                        contact.messageTime = message.time
                    contact.messageDelivery = message.delivery
                    ObjectBoxHolder.store
                        .boxFor(Contact::class.java)
                        .put(contact)
                    ChatSocketHandler.contactDispatcher.emit(
                        ContactUpdate(contact)
                    )
                }

                ObjectBoxHolder.store
                    .boxFor(Message::class.java)
                    .put(message)

                ChatSocketHandler.messageDispatcher.emit(
                    MessageReadEvent(message)
                )

                // The count is floored at zero, so a null or 0 value posts 0 and a value of 5
                // posts 4.
                CreditStore.credit.postValue(
                    maxOf(0, (CreditStore.credit.value ?: 0) - 1))

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
