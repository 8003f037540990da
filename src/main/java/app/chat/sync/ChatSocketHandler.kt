package app.chat.sync

import app.ui.handlers.setMessage
import app.ui.handlers.isPvRequest
import android.app.NotificationManager
import android.content.Context
import app.api.ApiClient
import app.api.UserApi
import app.db.ContactDao
import app.core.AppContextHolder
import app.core.ContactRefresher
import app.core.MessageRepository
import app.core.ObjectBoxHolder
import com.google.gson.Gson
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.Message_
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import chat.SessionState
import io.socket.client.Socket
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Handles Socket.IO communication for the chat module.
 *
 * This object bridges the Socket.IO connection and the local chat logic
 * (persistence via ObjectBox and UI events via shared flows).
 */
object ChatSocketHandler {

    // ── Socket instance ───────────────────────────────────────────────────────

    /** The Socket.IO client, or null before the connection has been created. */
    var socket: Socket? = null

    // ── Event flows ───────────────────────────────────────────────────────────

    val pvDispatcher: MutableSharedFlow<SessionState> = MutableSharedFlow(extraBufferCapacity = 64)
    /**
     * With no replay and no collector, emitted values are dropped. With collectors, emit suspends
     * only after 64 values are buffered.
     */
    val pvEvents: SharedFlow<SessionState> = pvDispatcher
    val messageDispatcher: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 64)
    val messageEvents: SharedFlow<Any> = messageDispatcher
    val contactDispatcher: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 64)
    val contactEvents: SharedFlow<Any> = contactDispatcher

    // ── State ─────────────────────────────────────────────────────────────────

    @JvmStatic
    val isLoggedIn: Boolean by lazy { App.modules.isChat }

    val dispatcher = Dispatchers.IO

    // Held by the handlers below for the whole of their work.
    val mutex = Mutex()

    // ── Registration ──────────────────────────────────────────────────────────

    /**
     * Attaches all Socket.IO event listeners.
     */
    @JvmStatic
    fun registerListeners() {
        // With no socket, nothing is attached. Each call adds another set of listeners to the same
        // socket.
        val s = socket ?: return
        s.on("connect", SocketListener(10))
        s.on("disconnect", SocketListener(1))
        s.on("connect_error", SocketListener(2))
        s.on("pvMessage", SocketListener(3))
        s.on("onRequest", SocketListener(4))
        s.on("messageSent", SocketListener(5))
        s.on("messageRead", SocketListener(6))
        s.on("messageReadReceived", SocketListener(7))
        s.on("typing", SocketListener(8))
        s.on("onlineTime", SocketListener(9))
        s.on("creditEnd", SocketListener(11))
        s.on("systemMsg", SocketListener(12))
        s.on("groupMessage", SocketListener(13))
        s.on("groupMessageSent", SocketListener(14))
        s.on("muted", SocketListener(15))
        s.on("groupMessageList", SocketListener(16))
        s.on("onReport", SocketListener(17))
        s.on("reportAdminAction", SocketListener(18))
        s.on("contactUpdate", SocketListener(0))
    }

    // ── Connection lifecycle ──────────────────────────────────────────────────

    /**
     * Re-emits the current user's PV messages whose delivery state is 2, and
     * read receipts for received messages whose delivery state is 3.
     */
    @JvmStatic
    fun resendPendingMessages() {
        try {
            val ownerUser = ObjectBoxHolder.store
                .boxFor(OwnerUser::class.java)
                .query()
                .build()
                .findFirst() ?: return

            // Own PV messages with delivery state 2
            val unsent = ObjectBoxHolder.store
                .boxFor(Message::class.java)
                .query(
                    Message_.senderUid.equal(ownerUser.uid)
                        .and(Message_.delivery.equal(2L)
                            .and(Message_.contactType.equal(1L)))
                )
                .build()
                .find()

            // The query selects by state only and never changes it. Each call therefore re-emits
            // every state-2 message, and nothing is sent while socket is null.
            for (message in unsent) {
                socket?.emit("pvMessage", Gson().toJson(message))
            }

            // Received messages with delivery state 3
            val unread = ObjectBoxHolder.store
                .boxFor(Message::class.java)
                .query(
                    Message_.receiverUid.equal(ownerUser.uid)
                        .and(Message_.delivery.equal(3L))
                )
                .build()
                .find()

            for (message in unread) {
                socket?.emit("messageRead", message.uid, message.senderUid)
            }
        } catch (e: Exception) {
            // A failure stops the remaining emits of both loops.
            e.printStackTrace()
        }
    }

    /** reconnect under the name MainActivity.onStart calls. */
    @JvmStatic
    fun start() = reconnect()

    /**
     * Connects the socket if not already connected; creates it when missing.
     */
    @JvmStatic
    fun reconnect() {
        // The field is copied once so that the null check and the connected() check see the same
        // instance.
        val s = socket
        if (s == null) {
            connectSocket()
        } else if (!s.connected()) {
            socket?.connect()
        }
    }

    /**
     * Publishes a change event for [contact] on the contact flow.
     * The change is its block state (BlockContactCoroutine): it is stored first, and the event is a
     * block event, so the lists reload and an open chat or profile reads the state again.
     */
    @JvmStatic
    suspend fun updateContact(contact: Contact) {
        if (contact.id != 0L) ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
        contactDispatcher.emit(ContactBlockEvent(contact, false))
    }

    /**
     * Starts the socket connection job on [dispatcher].
     */
    @JvmStatic
    fun connectSocket() {
        // This returns before the connection job runs, so socket may still be null right after the
        // call.
        App.applicationScope.launch(dispatcher) { app.chat.sync.connectSocket() }
    }

    // ── Message handlers ──────────────────────────────────────────────────────

    /**
     * Parses an incoming Socket.IO event payload and launches the coroutine
     * that handles it. When parsing or dispatching fails, the message is
     * acknowledged with a `messageReceived` event.
     *
     * @param os  Raw Socket.IO args array; os[0] is the message JSON.
     * @param flag whether a [Contact] JSON is appended at os[1].
     */
    @JvmStatic
    fun onMessageReceived(os: Array<Any>, flag: Boolean) {
        try {
            val message: Message = Gson().fromJson(os[0].toString(), Message::class.java)

            // Branch order matters. A message with type 20, 60, 62 or 64 is routed by type even
            // when edited is true, and only the remaining types reach the edited check.
            when {
                message.type.toInt() == 20 ->
                    App.applicationScope.launch(dispatcher) { MessageStatusHandler(message).run() }

                message.type.toInt() == 60 ->
                    App.applicationScope.launch(dispatcher) { IncomingMessageHandler(message).run() }

                message.type.toInt() == 62 ->
                    App.applicationScope.launch(dispatcher) { ResetChatStateJob(message).run() }

                message.type.toInt() == 64 ->
                    App.applicationScope.launch(dispatcher) { IncomingMessageSaver(message).save() }

                message.edited ->
                    App.applicationScope.launch(dispatcher) { IncomingMessageHandler2(message).handle() }

                else -> {
                    // When flag is true, os must have a second element. Otherwise the exception
                    // path below sends the acknowledgement instead.
                    if (flag) {
                        val contact = Gson().fromJson(os[1].toString(), Contact::class.java)
                        App.applicationScope.launch(
                            dispatcher
                        ) { app.chat.sync.handleIncomingMessage(message, contact) }
                    } else {
                        App.applicationScope.launch(dispatcher) { OutgoingMessageSaver(message).save() }
                    }

                    // For type 6, this job runs alongside the save job launched above. The two are
                    // separate coroutines with no set order between them.
                    if (message.type.toInt() == 6) {
                        App.applicationScope.launch(dispatcher) { resolveReplyMedia(message) }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This parses os[0] again only to get the uid for the acknowledgement. If os[0] itself
            // was the failure, this throws too and nothing is acknowledged.
            try {
                val message: Message = Gson().fromJson(os[0].toString(), Message::class.java)
                socket?.emit("messageReceived", message.uid)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * Launches [TypingIndicatorSender] for a contact-related event.
     */
    /** onContactEvent under the name ChatViewModel.sendReadStatus calls. */
    @JvmStatic
    fun sendReadStatus(eventType: Int, contactUid: String, data: String) = onContactEvent(eventType, contactUid, data)

    @JvmStatic
    fun onContactEvent(eventType: Int, contactUid: String, data: String) {
        App.applicationScope.launch(dispatcher) { sendTypingIndicator(eventType, contactUid, data) }
    }

    // ── Message persistence ───────────────────────────────────────────────────

    /**
     * Deletes the local copy of [message] and sets the contact's last message type to 20.
     * Returns null when the contact is not stored.
     */
    suspend fun handleDeletedMessage(contact: Contact, message: Message): Unit? {
        // Kotlin's Mutex is not reentrant, so calling another locking handler from inside this
        // block would suspend forever. The lock is taken before the try so that a cancelled lock()
        // never reaches unlock().
        mutex.lock()
        try {
            val existing = MessageRepository.findByUid(message.uid)
            if (existing != null) {
                MessageRepository.deleteMessage(existing.id)
                ContactRefresher.refresh(existing.receiverUid, false)
            }

            // The local message is already deleted when this returns null for an unknown contact.
            val freshContact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.uid.equal(contact.uid)).build().findFirst() ?: return null

            freshContact.messageType = 20
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(freshContact)

            // The emit happens while the lock is held, so a full buffer blocks every other handler
            // until collectors catch up.
            contactDispatcher.emit(ContactUpdate(freshContact))
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Persists a received message, updates the contact's last message and
     * emits the message as `pvMessage`. Returns null when the receiving
     * contact is not stored.
     */
    suspend fun handleIncomingMessage(message: Message): Any? {
        mutex.lock()
        try {
            val contact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.uid.equal(message.receiverUid)).build().findFirst()
                ?: return null

            val lastInThread = MessageRepository.findLatestConversationMessage(
                message.senderUid, message.receiverUid
            )

            // When the thread's latest message has type 64, the incoming message only updates it
            // and is not stored itself. The incoming message still becomes the contact's last
            // message and is emitted below.
            if (lastInThread != null && lastInThread.type.toInt() == 64) {
                // Merge display name / transfer data into the existing message
                lastInThread.senderName = message.senderName
                lastInThread.transfer = message.transfer
                lastInThread.replyName = message.replyName
                lastInThread.replyType = message.replyType
                MessageRepository.put(lastInThread)
            } else {
                // Id 0 makes ObjectBox insert a new row instead of overwriting the row the
                // incoming id might point to. put returns the assigned id.
                message.id = 0L
                message.id = MessageRepository.put(message)
                ContactRefresher.refresh(contact.uid, true)
            }

            contact.setMessage(message, false, false)
            ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
            contactDispatcher.emit(ContactUpdate(contact))

            // A null result can mean either a missing contact or a missing socket.
            return socket?.emit("pvMessage", Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Sends a locally-created PV message to the contact.
     */
    /** sendPvMessage under the name SendMessageJob calls. */
    suspend fun sendMessage(contact: Contact, message: Message) = sendPvMessage(contact, message)

    suspend fun sendPvMessage(contact: Contact, message: Message) {
        mutex.lock()
        try {
            // Each call assigns a fresh uid, so sending the same object twice produces two
            // distinct messages.
            message.uid = UUID.randomUUID().toString()
            message.receiverUid = contact.uid
            message.contactType = contact.itemType
            // Id 0 always inserts a new row.
            message.id = 0L

            ObjectBoxHolder.store.boxFor(Message::class.java).put(message)
            ContactRefresher.refresh(contact.uid, true)

            socket?.emit("pvMessage", Gson().toJson(message))

            val manager = AppContextHolder.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The Long id is narrowed to Int. It matches only notifications posted under that same
            // narrowed id.
            manager.cancel(contact.id.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Marks a stored message as deleted (type 20) and updates the contact summary.
     * Returns null when the message is not stored.
     *
     * @param fromSelf when true the delivery state becomes 2 and the message is
     *                 emitted as `pvMessage`; otherwise the delivery state becomes 3.
     */
    suspend fun handleMessageDelete(message: Message, contactUid: String, fromSelf: Boolean): Unit? {
        mutex.lock()
        try {
            val existing = ObjectBoxHolder.store.boxFor(Message::class.java)
                .query(Message_.uid.equal(message.uid)).build().findFirst() ?: return null

            val contact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.uid.equal(contactUid)).build().findFirst()

            // The contact summary changes only when this message is the contact's current last
            // message.
            if (contact != null && contact.messageUid == existing.uid) {
                contact.messageType = 20
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contact)
                contactDispatcher.emit(ContactUpdate(contact))
            }

            existing.type = 20
            // State 2 is what resendPendingMessages re-emits for own PV messages, so a
            // self-deletion that fails to send is retried. State 3 is the state it acknowledges as
            // read.
            existing.delivery = (if (!fromSelf) 3 else 2).toByte()
            existing.bubble = 4

            ObjectBoxHolder.store.boxFor(Message::class.java).put(existing)
            messageDispatcher.emit(MessageBubbleRequest(existing))

            if (fromSelf) {
                socket?.emit("pvMessage", Gson().toJson(existing))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
        // This returns Unit even after a caught exception. Null means only that the message was
        // not stored.
        return Unit
    }

    /**
     * Updates an edited message's text, refreshes the contact summary,
     * and re-emits it through the socket. Returns null when the message is not stored.
     */
    suspend fun handleMessageEdited(contact: Contact, editedMessage: Message): Any? {
        mutex.lock()
        try {
            val existing = ObjectBoxHolder.store.boxFor(Message::class.java)
                .query(Message_.uid.equal(editedMessage.uid)).build().findFirst()
                ?: return null

            val contactRecord = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.uid.equal(contact.uid)).build().findFirst()

            if (contactRecord != null && contactRecord.messageUid == existing.uid) {
                contactRecord.setMessage(editedMessage.text)
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(contactRecord)
                contactDispatcher.emit(ContactUpdate(contactRecord))
            }

            existing.text = editedMessage.text
            existing.edited = editedMessage.edited
            // Delivery state 2 lets resendPendingMessages re-emit the edit when it is the user's
            // own PV message.
            existing.delivery = 2
            existing.bubble = 4

            ObjectBoxHolder.store.boxFor(Message::class.java).put(existing)
            messageDispatcher.emit(MessageBubbleRequest(existing))

            return socket?.emit("pvMessage", Gson().toJson(existing))
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    // ── Group / channel message helpers ──────────────────────────────────────

    /**
     * Requests the message list of a group from the server.
     */
    suspend fun requestGroupMessageList(groupUid: String, fromUid: String, toUid: String): Any? {
        mutex.lock()
        try {
            // Holding the lock orders this emit with the persistence handlers.
            return socket?.emit("groupMessageList", groupUid, fromUid, toUid)
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Forwards a group message to the server.
     */
    suspend fun handleGroupMessage(message: Message): Any? {
        mutex.lock()
        try {
            return socket?.emit("groupMessage", Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Sends a join-group request to the server.
     */
    suspend fun requestJoinGroup(contactId: String): Any? {
        mutex.lock()
        try {
            return socket?.emit("joinGroup", contactId)
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Sends a leave-group request to the server.
     */
    suspend fun requestLeaveGroup(contactId: String): Any? {
        mutex.lock()
        try {
            return socket?.emit("leaveGroup", contactId)
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Loads a group's members (`user/groupMembers`, no search text).
     */
    suspend fun loadGroupMembers(groupUid: String): Any? {
        try {
            return suspendCoroutineUninterceptedOrReturn<Any?> {
                ApiClient.createService(UserApi::class.java).getGroupMembers(groupUid, "", it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        }
    }

    // ── Local persistence helpers ─────────────────────────────────────────────

    /**
     * Saves [message], makes it the contact's last message and publishes a
     * [ContactEvent]; nothing is sent to the server.
     */
    suspend fun saveOutgoingMessage(contact: Contact, message: Message) {
        mutex.lock()
        try {
            // Id 0 forces an insert, and the returned id is written back.
            message.id = 0L
            message.id = ObjectBoxHolder.store.boxFor(Message::class.java).put(message)
            ContactRefresher.refresh(contact.uid, true)

            // A contact that is not stored yet falls back to the passed object, which the put
            // below inserts.
            val persistedContact = ObjectBoxHolder.store.boxFor(Contact::class.java)
                .query(Contact_.uid.equal(contact.uid)).build().findFirst()
                ?: contact

            persistedContact.setMessage(message)
            persistedContact.id =
                ObjectBoxHolder.store.boxFor(Contact::class.java).put(persistedContact)

            contactDispatcher.emit(ContactMuteEvent(persistedContact))
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Emits an `onlineTime` event to the server.
     */
    suspend fun notifyOnlineTime(online: Boolean): Any? {
        mutex.lock()
        try {
            return socket?.emit("onlineTime", online)
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Marks messages as read locally and acknowledges them to the server.
     * Also lowers the notification badge of the contact and, for PV requests,
     * of the requests contact.
     *
     * @param resetCount `true` to clear the contact's badge, `false` to lower it
     *                   by the number of messages.
     */
    suspend fun markMessagesRead(
        contact: Contact,
        messages: ArrayList<Message>,
        resetCount: Boolean,
    ) {
        mutex.lock()
        try {
            val contactFromDb = ContactDao.findByUid(contact.uid)

            if (contactFromDb != null) {
                // Reset (or decrement) the notification badge
                contactFromDb.notifCount = if (resetCount) 0 else maxOf(
                    contactFromDb.notifCount - messages.size, 0
                )
                ContactDao.save(contactFromDb)

                // The requests contact's badge is lowered only when this contact is a PV request.
                val updatedContact: Contact? =
                    if (contactFromDb.isPvRequest) ContactDao.getRequestsContact() else null
                if (updatedContact != null) {
                    updatedContact.notifCount = maxOf(updatedContact.notifCount - messages.size, 0)
                    ContactDao.save(updatedContact)
                }

                contactDispatcher.emit(
                    ContactUpdate(contactFromDb, true, updatedContact)
                )
            }

            // Copy the first message's delivery state to the stored messages
            val messageIds = ArrayList<Long>(messages.size)
            for (m in messages) messageIds.add(m.id)

            val clones = MessageRepository.getMessagesByIds(messageIds)
            for (clone in clones) {
                // Every stored message takes the delivery state of the first passed message.
                clone.delivery = messages[0].delivery
            }

            ObjectBoxHolder.store.boxFor(Message::class.java).put(clones)

            // Tell the server which messages were read
            for (m in messages) socket?.emit("messageRead", m.uid, contact.uid)

            // Dismiss the status-bar notification for this contact
            val manager = AppContextHolder.appContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(contact.id.toInt())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mutex.unlock()
        }
    }

    // ── PV (contact) message persistence ─────────────────────────────────────

    /**
     * Persists a PV message to ObjectBox, updates the contact summary for new
     * records, publishes it on the contact flow, and sends it to the server.
     *
     * @param message  The message to persist and send.
     * @param contact  The target contact.
     * @param id       Row-ID of an existing local record; 0 = new record.
     */
    suspend fun saveContactMessage(message: Message, contact: Contact, id: Long): Any? {
        mutex.lock()
        try {
            // Type 1 is the contact type resendPendingMessages filters own pending messages by.
            message.contactType = 1
            // A non-zero id overwrites that row, while 0 inserts a new one.
            message.id = id

            message.id = ObjectBoxHolder.store
                .boxFor(Message::class.java)
                .put(message)

            // Only a new row (id 0) refreshes and updates the contact summary. Re-saving an
            // existing row just stores it and sends it again.
            if (id == 0L) {
                ContactRefresher.refresh(contact.uid, true)

                var contactRecord: Contact = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .query(Contact_.uid.equal(contact.uid))
                    .build()
                    .findFirst() ?: contact

                // This is read before setMessage and put, so the event carries the request state
                // the contact had before this message.
                val flag = contactRecord.isPvRequest

                contactRecord.setMessage(message)
                // The contact is stored with item type 1 whatever it was before.
                contactRecord.itemType = 1

                contactRecord.id = ObjectBoxHolder.store
                    .boxFor(Contact::class.java)
                    .put(contactRecord)

                contactDispatcher.emit(ContactMuteEvent(contactRecord, flag))
            }

            // ── Send over socket ──────────────────────────────────────────────
            return socket?.emit("pvMessage", Gson().toJson(message))
        } catch (e: Exception) {
            e.printStackTrace()
            return Unit
        } finally {
            mutex.unlock()
        }
    }
}
