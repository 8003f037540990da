package app.chat.adapter

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message

// The message rows read Message (a Kotlin class) through Java-style getters and a few short names;
// these give them under the callers' names.

fun Message.getTransfer(): Byte = transfer
fun Message.getBubbleColorStart(): Int = bubbleColorStart
fun Message.getBubbleColorEnd(): Int = bubbleColorEnd
fun Message.getDelivery(): Byte = delivery
fun Message.getUid(): String = uid
fun Message.getMediaPath(): String = mediaPath
fun Message.getText(): String = text
fun Message.getSender() = sender
fun Message.getAvatar(): String? = sender.avatar
fun Message.getSenderName(): String = senderName
fun Message.getSenderRankName(): String? = senderRankName
fun Message.getSenderRankColor(): Int? = senderRankColor
fun Message.getSenderBio(): String = senderBio
fun Message.getSenderRank(): Int = senderRank
fun Message.getSenderCrownRatio(): Float? = senderCrownRatio
fun Message.getSenderOnlineTime(): Long = senderOnlineTime
fun Message.getSenderGender(): Byte = senderGender
fun Message.getBubble(): Byte = bubble
fun Message.getTextColor(): Int = textColor
fun Message.getFont(): Byte = font

fun Message.isChatMessage(): Boolean = isChatMessage

/** A lazy's value, read as its Java getter. */
fun <T> Lazy<T>.getValue(): T = value

/** The rows' older names for two holders: the sticker row and the reported text row. */
typealias ChatImageHolder = StickerMessageHolder
typealias StickerMessageHolder2 = ReportTextMessageHolder

fun Message.setHasFade(value: Boolean) {
    hasFade = value
}

/** The sender's first avatar as a URL. */
val Message.avatar: String?
    @JvmName("avatarOf") get() = sender.avatar

/** The sender as a contact. */
val Message.contact: Contact
    @JvmName("contactOf") get() = getContact()

/** The group of a group message's contact. */
val Message.group
    @JvmName("groupOf") get() = getContact().group
