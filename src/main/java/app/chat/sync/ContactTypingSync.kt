package app.chat.sync

import app.core.ObjectBoxHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock
import java.util.UUID

object ContactTypingSync {

    /**
     * ctx is positional: contact uid, gender, age, province, city, typing name, contact type. The
     * numeric fields are parsed from their string form, so a malformed value throws and is only
     * printed.
     */
    suspend fun run(ctx: Array<Any>) {
        ChatSocketHandler.mutex.withLock {
            try {
                val contactUid = ctx[0].toString()
                // An unknown uid returns silently and emits nothing.
                val contact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                        .query(Contact_.uid.equal(contactUid))
                        .build().findFirst() ?: return

                val gender = ctx[1].toString().toByte()
                val age = ctx[2].toString().toInt()
                val province = ctx[3].toString().toInt()
                val city = ctx[4].toString().toInt()
                val typingName = ctx[5].toString()
                val contactType = ctx[6].toString().toInt()

                // typingName is set only on the in-memory contact that is emitted. It is never put
                // back into the box.
                // The change is silent: the row shows the typing, but a screen that closes on a
                // changed contact (its chat deleted) stays open.
                ChatSocketHandler.contactDispatcher.emit(ContactChangedEvent(silent = true, contact = contact.also {
                    it.typingName = typingName
                }))

                // Typing indicator message for the contact
                val typingMessage = Message(
                        uid = UUID.randomUUID().toString(),
                        type = 54,
                        text = typingName,
                        senderUid = contact.uid,
                        // The conversation it belongs to, as the open chat matches its events by.
                        receiverUid = contact.uid,
                        senderAvatars = contact.avatars,
                        contactType = contactType,
                        senderGender = gender
                )

                ChatSocketHandler.messageDispatcher.emit(MessageReceivedEvent(typingMessage))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
