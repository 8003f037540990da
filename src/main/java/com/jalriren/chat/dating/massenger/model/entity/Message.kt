/*
 * Keeps a chat message as one flat row. Every constructor parameter has a default, so a row can be
 * made with no arguments. The sender is kept as separate fields that the sender property joins
 * into a User and splits apart again. copy, equals and hashCode are written out over every
 * constructor field, giving this open class data-class value behaviour; that set includes id and
 * the transient playback and fade fields.
 */
package com.jalriren.chat.dating.massenger.model.entity

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.IndexType
import io.objectbox.annotation.Unique

/**
 * A chat row, stored in ObjectBox (MessageCursor, Message_) and sent as JSON over the socket: the
 * field names are the wire keys, and the UI-only fields are transient for both.
 * Types: 0 text, 2 image, 4 location, 6 video, 16 voice; 50 and up are rows the list adds itself
 * (50 day divider, 52 profile header). Transfer 1 is sent, 2 received.
 */
@Entity
open class Message(
    @Unique @Index(type = IndexType.HASH) var uid: String = "",
    var type: Byte = 0,
    var transfer: Byte = 2,
    var time: Long = 0,
    var text: String = "",
    var extraTextSize: Int = 0,
    var mediaPath: String = "",
    var mediaAspectRatio: Float = 1f,
    @Index(type = IndexType.HASH) var receiverUid: String = "",
    @Index(type = IndexType.HASH) var senderUid: String = "",
    var senderRank: Int = 1,
    var senderName: String = "",
    var senderBio: String = "",
    var senderGender: Byte = 1,
    var senderAvatars: List<String> = ArrayList(),
    var senderOnlineTime: Long = 0,
    var senderRankName: String? = "",
    var senderRankColor: Int? = 0,
    var senderCrownRatio: Float? = 4f,
    var sender_id: String? = "",
    var contactType: Int = 1,
    var delivery: Byte = 2,
    var bubble: Byte = 4,
    @Id var id: Long = 0,
    var replyUid: String? = null,
    var replyType: Byte? = null,
    var replyName: String? = null,
    var replyText: String? = null,
    var replyMedia: String? = null,
    var replyFont: Byte? = null,
    var replySenderUid: String? = null,
    var edited: Boolean = false,
    var font: Byte = 0,
    var textColor: Int = -100,
    var bubbleColorStart: Int = -100,
    var bubbleColorEnd: Int = -100,
    @Transient var hasFade: Boolean = false,
    @Transient var isPlaying: Boolean = false,
    @Transient var playPosition: Long = 0,
    @Transient var progress: Int = 0
) {
    /** The sender as a User, built from the sender fields; setting it copies them back. */
    var sender: User
        get() = User(senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime,
            sender_id ?: "", rankName = senderRankName, rankColor = senderRankColor, crownRatio = senderCrownRatio)
        set(user) {
            // Each read of sender builds a fresh User from these fields, so assigning properties
            // on a User read from sender changes nothing here. Only this setter writes back, and
            // it writes every field the getter reads.
            senderUid = user.uid
            senderRank = user.rank
            senderName = user.name
            senderBio = user.bio
            senderGender = user.gender
            // The list is taken by reference, so the message and the User share the same list
            // object.
            senderAvatars = user.avatars
            senderOnlineTime = user.onlineTime
            // Stored as given, null included; the getter turns a null sender_id into an empty
            // string, so a null set here reads back as an empty string.
            sender_id = user._id
            senderRankName = user.rankName
            senderRankColor = user.rankColor
            senderCrownRatio = user.crownRatio
        }

    /** A message of the chat itself, not a row the list adds (types 50 and up). */
    val isChatMessage: Boolean
        get() = type < 50

    /** Chat messages are drawn as bubbles that join into runs. */
    val isBubbleMessage: Boolean
        get() = isChatMessage

    /** Sent in a private chat (a user or a private request), not in a group. */
    val isPv: Boolean
        get() = contactType == Contact.TYPE_USER || contactType == Contact.TYPE_PV_REQUEST

    /** Sent in a group. */
    val isGroup: Boolean
        get() = contactType == Contact.TYPE_GROUP

    /**
     * Only replyUid decides this; the other reply fields are not looked at, so a message with just
     * a reply uid still counts as a reply.
     */
    fun hasReply(): Boolean = replyUid != null

    /** The sender as a contact, for a chat that is not stored yet. */
    fun getContact(): Contact = Contact(sender)

    /**
     * Every parameter defaults to this message's value, and the result is a new Message built from
     * all of them, transient fields included. message.copy(text = "hi") keeps every other value,
     * id and uid among them. senderAvatars is passed as the same list, so the original and the
     * copy share it. A subclass may override this, but this body always builds a plain Message.
     */
    open fun copy(
        uid: String = this.uid,
        type: Byte = this.type,
        transfer: Byte = this.transfer,
        time: Long = this.time,
        text: String = this.text,
        extraTextSize: Int = this.extraTextSize,
        mediaPath: String = this.mediaPath,
        mediaAspectRatio: Float = this.mediaAspectRatio,
        receiverUid: String = this.receiverUid,
        senderUid: String = this.senderUid,
        senderRank: Int = this.senderRank,
        senderName: String = this.senderName,
        senderBio: String = this.senderBio,
        senderGender: Byte = this.senderGender,
        senderAvatars: List<String> = this.senderAvatars,
        senderOnlineTime: Long = this.senderOnlineTime,
        senderRankName: String? = this.senderRankName,
        senderRankColor: Int? = this.senderRankColor,
        senderCrownRatio: Float? = this.senderCrownRatio,
        sender_id: String? = this.sender_id,
        contactType: Int = this.contactType,
        delivery: Byte = this.delivery,
        bubble: Byte = this.bubble,
        id: Long = this.id,
        replyUid: String? = this.replyUid,
        replyType: Byte? = this.replyType,
        replyName: String? = this.replyName,
        replyText: String? = this.replyText,
        replyMedia: String? = this.replyMedia,
        replyFont: Byte? = this.replyFont,
        replySenderUid: String? = this.replySenderUid,
        edited: Boolean = this.edited,
        font: Byte = this.font,
        textColor: Int = this.textColor,
        bubbleColorStart: Int = this.bubbleColorStart,
        bubbleColorEnd: Int = this.bubbleColorEnd,
        hasFade: Boolean = this.hasFade,
        isPlaying: Boolean = this.isPlaying,
        playPosition: Long = this.playPosition,
        progress: Int = this.progress
    ): Message = Message(uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd, hasFade, isPlaying, playPosition, progress)

    /**
     * Compares every constructor field, id and the transient fields included: two copies that
     * differ only in progress, 10 against 20, are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also accepts subclasses; only the fields declared here are compared.
        return other is Message &&
            uid == other.uid &&
            type == other.type &&
            transfer == other.transfer &&
            time == other.time &&
            text == other.text &&
            extraTextSize == other.extraTextSize &&
            mediaPath == other.mediaPath &&
            mediaAspectRatio == other.mediaAspectRatio &&
            receiverUid == other.receiverUid &&
            senderUid == other.senderUid &&
            senderRank == other.senderRank &&
            senderName == other.senderName &&
            senderBio == other.senderBio &&
            senderGender == other.senderGender &&
            senderAvatars == other.senderAvatars &&
            senderOnlineTime == other.senderOnlineTime &&
            senderRankName == other.senderRankName &&
            senderRankColor == other.senderRankColor &&
            senderCrownRatio == other.senderCrownRatio &&
            sender_id == other.sender_id &&
            contactType == other.contactType &&
            delivery == other.delivery &&
            bubble == other.bubble &&
            id == other.id &&
            replyUid == other.replyUid &&
            replyType == other.replyType &&
            replyName == other.replyName &&
            replyText == other.replyText &&
            replyMedia == other.replyMedia &&
            replyFont == other.replyFont &&
            replySenderUid == other.replySenderUid &&
            edited == other.edited &&
            font == other.font &&
            textColor == other.textColor &&
            bubbleColorStart == other.bubbleColorStart &&
            bubbleColorEnd == other.bubbleColorEnd &&
            hasFade == other.hasFade &&
            isPlaying == other.isPlaying &&
            playPosition == other.playPosition &&
            progress == other.progress
    }

    /**
     * Hashes the same values, in the same order, that equals compares. List.hashCode starts from 1
     * and, for each value, multiplies the running hash by 31 and adds that value's hash; for two
     * values a and b this gives 31 * (31 + hash(a)) + hash(b).
     */
    override fun hashCode(): Int = listOf<Any?>(uid, type, transfer, time, text, extraTextSize, mediaPath, mediaAspectRatio, receiverUid, senderUid, senderRank, senderName, senderBio, senderGender, senderAvatars, senderOnlineTime, senderRankName, senderRankColor, senderCrownRatio, sender_id, contactType, delivery, bubble, id, replyUid, replyType, replyName, replyText, replyMedia, replyFont, replySenderUid, edited, font, textColor, bubbleColorStart, bubbleColorEnd, hasFade, isPlaying, playPosition, progress).hashCode()
}
