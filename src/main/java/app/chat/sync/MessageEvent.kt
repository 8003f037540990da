package app.chat.sync

import com.jalriren.chat.dating.massenger.model.entity.Message

/** A change of a message, announced on [ChatSocketHandler.messageEvents] to the open chat. */
sealed class MessageEvent(val message: Message)

/** A message from the contact, added to the chat. */
class MessageSentEvent(message: Message) : MessageEvent(message)

/** The server has the message (delivery 3). */
class MessageReadEvent(message: Message) : MessageEvent(message)

/** The contact read the messages up to this one (delivery 4). */
class MessageDeliveryEvent(message: Message) : MessageEvent(message)

/** The contact is typing (a type 54 row). */
class MessageReceivedEvent(message: Message) : MessageEvent(message)

/** The contact's online time changed; message.time holds it. */
class MessageUpdate(message: Message) : MessageEvent(message)

/** The chat's theme changed, or its history was cleared: the chat reloads. */
class ChatClearEvent(message: Message) : MessageEvent(message)

/** A group message: added, or updated when deleted (type 20) or edited. */
class MessageTransferEvent(message: Message) : MessageEvent(message)

class MessageDeliveryRequest(message: Message) : MessageEvent(message)

class MessageRecallEvent(message: Message) : MessageEvent(message)

class MessageRemoveEvent(
    message: Message,
    val time: Long,
    val userUid: Int,
    val notificationId: String,
    val messageText: String,
    val count: String,
) : MessageEvent(message)

/** The stored message changed: the chat shows the new copy. */
class MessageBubbleRequest(message: Message) : MessageEvent(message)

class MessageDeleteEvent(message: Message) : MessageEvent(message)

/** A page of a group's messages (text is their JSON list). */
class ChatRoomJoinRequest(
    message: Message,
    val text: String,
    val shouldScroll: Boolean,
    val flag: Boolean,
    val key: String,
) : MessageEvent(message)

class MessageRetryEvent(
    message: Message,
    val title: String? = null,
    val text: String? = null,
    val action: String? = null,
    val extraData: String = "",
    val isGroup: Boolean = false,
    val status: Boolean = false,
    val onlyRead: Boolean = false,
    val participantUid: String = "",
) : MessageEvent(message)

class SendErrorEvent(message: Message) : MessageEvent(message)
