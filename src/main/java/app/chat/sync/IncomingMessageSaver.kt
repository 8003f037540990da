/*
 * Stores a chat message pushed by the socket and acknowledges it, all while holding the mutex
 * shared with ChatSocketHandler so saves never interleave with other socket work. When the sender
 * is a known contact, the message either overwrites the latest type-64 row of that conversation or
 * is inserted as a new row. The contact, the contact's stored Theme (parsed from the message text)
 * and two dispatcher events follow. The acknowledgement is sent on every path, including an
 * unknown sender or a thrown exception.
 */
package app.chat.sync

import app.core.ContactRefresher
import app.core.MessageRepository
import app.core.ObjectBoxHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.Theme_
import kotlinx.coroutines.sync.withLock

class IncomingMessageSaver(private val message: Message) {

    suspend fun save() {
        ChatSocketHandler.mutex.withLock {
            try {
                val senderUid = message.senderUid
                val contact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                        .query(Contact_.uid.equal(senderUid))
                        .build().findFirst()

                if (contact != null) {
                    message.transfer = 2
                    message.delivery = 2

                    // Looks up the newest message between these two uids; only a row of type 64 is
                    // reused in place.
                    val latestConversation = MessageRepository.findLatestConversationMessage(message.receiverUid, message.senderUid)
                    if (latestConversation != null && latestConversation.type == 64.toByte()) {
                        // Copies the incoming fields onto the existing row so it keeps its own id
                        // and the put replaces it instead of adding a second row.
                        latestConversation.apply {
                            uid = message.uid
                            receiverUid = message.receiverUid
                            contactType = message.contactType
                            transfer = message.transfer
                            time = message.time
                            font = message.font
                            text = message.text
                            replyType = message.replyType
                            replyName = message.replyName
                            mediaPath = message.mediaPath
                            sender = message.sender
                        }
                        MessageRepository.put(latestConversation)
                    } else {
                        // An id of 0 makes the put insert a new row; the put returns the assigned
                        // id, which is written back onto the message.
                        message.id = 0
                        message.id = MessageRepository.put(message)
                        // The contact is refreshed only when a new row was inserted, not when a
                        // type-64 row was overwritten.
                        ContactRefresher.refresh(contact.uid, true)
                    }

                    // Update contact
                    contact.setMessage(message, countUnread = false, updateTime = false)

                    val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
                    contact.id = box.put(contact)

                    val theme: Theme
                    // Empty text means no theme: any stored theme for this contact is deleted and
                    // a default Theme is built in memory only.
                    if (message.text.isEmpty()) {
                        theme = Theme(itemType = 1, bg = "1")
                        ObjectBoxHolder.store.boxFor(Theme::class.java)
                                .query(Theme_.contactUid.equal(contact.uid))
                                .build().remove()
                    } else {
                        val oldTheme = ObjectBoxHolder.store.boxFor(Theme::class.java)
                                .query(Theme_.contactUid.equal(contact.uid))
                                .build().findFirst()

                        // Non-empty text must be Theme JSON; malformed text throws here and lands
                        // in the catch, which still acknowledges.
                        theme = Gson().fromJson(message.text, TypeToken.get(Theme::class.java))
                                .also {
                                    it.contactUid = contact.uid
                                    // Reusing the old theme's id makes the put replace that
                                    // contact's theme row; with no old theme, 0 inserts a new one.
                                    it.id = oldTheme?.id ?: 0L
                                }
                        ObjectBoxHolder.store.boxFor(Theme::class.java).put(theme)
                    }

                    ChatSocketHandler.contactDispatcher.emit(ContactUpdate(contact))

                    ChatSocketHandler.messageDispatcher.emit(ChatClearEvent(message))
                }
                // Runs whether or not the sender was found, so unknown senders are acknowledged as
                // well.
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            } catch (e: Exception) {
                e.printStackTrace()
                // Sends the same acknowledgement when any earlier step throws.
                ChatSocketHandler.socket?.emit("messageReceived", message.uid)
            }
        }
    }
}
