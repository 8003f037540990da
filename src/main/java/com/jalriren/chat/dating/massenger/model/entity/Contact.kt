/*
 * Contact is an ObjectBox entity for one chat-list row: a user or group profile flattened together
 * with a snapshot of its latest message, unread count, mute and block flags, and an item type.
 * Profiles come in through the secondary constructors or the user setter. They go out as new
 * objects through user, getOwnerUser and group. The latest message is written by setMessage and
 * rebuilt by message(). The class parcels itself by hand, so writeToParcel and CREATOR must handle
 * the fields in exactly the same order.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcel
import android.os.Parcelable
import app.core.AppContextHolder
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The message* fields hold a flat copy of one Message, so that message() and setMessage can
 * convert without a separate relation; id is left to ObjectBox to assign.
 */
@Entity
data class Contact(
    var uid: String = "",
    var rank: Int = 1,
    var name: String = "",
    var bio: String = "",
    var gender: Byte = 1,
    var avatars: List<String> = mutableListOf(),
    var onlineTime: Long = 0L,
    var rankName: String? = "",
    var rankColor: Int? = 0,
    var crownRatio: Float? = 4f,
    var _id: String? = "",
    var message: String = "",
    var messageTime: Long = 0L,
    var mediaPath: String = "",
    var messageDelivery: Byte = 1,
    var notifCount: Int = 0,
    var messageType: Byte = 0,
    var messageUid: String = "",
    var messageFont: Byte = 0,
    var messageTransfer: Byte = 2,
    var muted: Boolean = false,
    var blocked: Boolean = false,
    @Id(assignable = false)
    var id: Long = 0L,
    var typingName: String? = null,
    /** Item type, one of the TYPE_* constants. */
    override var itemType: Int = Contact.TYPE_USER
) : Item(itemType) {

    fun getAvatar(): String? {
        if (avatars.isNotEmpty()) {
            // Only the first avatar is used, prefixed with the CDN base URL; an empty list yields
            // null rather than a bare base URL.
            return AppContextHolder.getCastCdnUrl() + avatars[0]
        }

        return null
    }

    override fun getUniqueId(): String {
        return this.uid
    }

    override fun get_Id(): String {
        // A null _id is reported as an empty string, so callers never see null here.
        return _id ?: ""
    }

    fun getOwnerUser(): OwnerUser {
        return OwnerUser(
            uid, rank, name, bio, gender, avatars,
            onlineTime, _id ?: "", rankName = rankName, rankColor = rankColor, crownRatio = crownRatio
        )
    }

    /**
     * The getter builds a new User on every read, so changing that object does not change this
     * contact. The setter copies only profile fields, leaves message fields, counters, flags and
     * itemType untouched, and assigns the same avatars list reference.
     */
    var user: User
        get() = User(uid, rank, name, bio, gender, avatars, onlineTime, _id ?: "", rankName = rankName, rankColor = rankColor, crownRatio = crownRatio)
        set(user) {
            this.uid = user.uid
            this.rank = user.rank
            this.name = user.name
            this.bio = user.bio
            this.gender = user.gender
            this.avatars = user.avatars
            this.onlineTime = user.onlineTime
            this.rankName = user.rankName
            this.rankColor = user.rankColor
            this.crownRatio = user.crownRatio
            this._id = user._id
        }

    val group: Group
        get() = Group(uid, name, bio, gender, avatars.toMutableList(), 0, itemType == Contact.TYPE_PV_GROUP)

    fun isGroup(): Boolean {
        return itemType == Contact.TYPE_GROUP
    }

    fun isPvGroup(): Boolean {
        return itemType == Contact.TYPE_PV_GROUP
    }

    fun isGroupRequest(): Boolean {
        return itemType == Contact.TYPE_GROUP_REQUEST
    }

    fun isPvRequest(): Boolean {
        return itemType == Contact.TYPE_PV_REQUEST
    }

    fun isUser(): Boolean {
        // TYPE_PV_REQUEST also counts as a user here, while TYPE_GROUP_REQUEST is not counted by
        // isGroup.
        return itemType == Contact.TYPE_USER || itemType == Contact.TYPE_PV_REQUEST
    }

    fun message(): Message {
        return Message(
            uid = messageUid,
            type = messageType,
            transfer = messageTransfer,
            time = messageTime,
            text = message,
            delivery = messageDelivery,
            mediaPath = mediaPath,
            font = messageFont
        )
    }

    fun setMessage(msg: Message, countUnread: Boolean = false, updateTime: Boolean = true) {
        this.message = msg.text
        // The message's delivery is kept only when transfer is 1; any other transfer stores 1. For
        // example, transfer 2 with delivery 3 stores 1.
        this.messageDelivery = if (msg.transfer == 1.toByte()) msg.delivery else 1.toByte()
        this.mediaPath = msg.mediaPath
        this.messageType = msg.type
        this.messageUid = msg.uid
        this.messageFont = msg.font
        this.messageTransfer = msg.transfer

        // With updateTime false, the previous messageTime stays, even though text and type are
        // replaced.
        if (updateTime) {
            this.messageTime = msg.time
        }

        if (countUnread) {
            // Each call with countUnread adds exactly one; nothing in this class resets
            // notifCount.
            this.notifCount++
        }
    }

    /**
     * Arguments map by position up to _id, so message fields, flags and itemType keep their
     * defaults, and itemType stays TYPE_USER.
     */
    constructor(user: User) : this(
        user.uid, user.rank,
        user.name, user.bio, user.gender, user.avatars,
        user.onlineTime, user.rankName, user.rankColor, user.crownRatio, user._id
    )

    /**
     * Rank, online time and _id keep their defaults, and itemType stays TYPE_USER unless it is set
     * afterwards.
     */
    constructor(group: Group) : this(
        uid = group.uid,
        name = group.name,
        bio = group.bio,
        gender = group.gender,
        avatars = group.avatars
    )

    companion object {
        const val TYPE_USER = 1
        const val TYPE_GROUP = 2
        const val TYPE_PV_GROUP = 3
        const val TYPE_GROUP_REQUEST = 4
        const val TYPE_PV_REQUEST = 5

        const val CONTACT_ID_FOCUSABLE = "focusable"

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
            // Values are read in the same order writeToParcel writes them. The !! calls throw if a
            // non-null string field arrives as null. For rankColor and crownRatio, a leading int 0
            // means null.
            override fun createFromParcel(source: Parcel): Contact = Contact(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readByte(),
                source.createStringArrayList()!!,
                source.readLong(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    source.readInt()
                },
                if (source.readInt() == 0) null else {
                    source.readFloat()
                },
                source.readString(),
                source.readString()!!,
                source.readLong(),
                source.readString()!!,
                source.readByte(),
                source.readInt(),
                source.readByte(),
                source.readString()!!,
                source.readByte(),
                source.readByte(),
                source.readInt() != 0,
                source.readInt() != 0,
                source.readLong(),
                source.readString(),
                source.readInt()
            )

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uid)
        writeInt(rank)
        writeString(name)
        writeString(bio)
        writeByte(gender)
        writeStringList(avatars)
        writeLong(onlineTime)
        writeString(rankName)
        // A nullable number is written as a presence flag followed by the value: null writes only
        // 0, and 5 writes 1 then 5.
        if (rankColor == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rankColor!!)
        }
        if (crownRatio == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(crownRatio!!)
        }
        writeString(_id)
        writeString(message)
        writeLong(messageTime)
        writeString(mediaPath)
        writeByte(messageDelivery)
        writeInt(notifCount)
        writeByte(messageType)
        writeString(messageUid)
        writeByte(messageFont)
        writeByte(messageTransfer)
        // Booleans are written as 1 or 0 and read back as true when the value is not 0.
        writeInt((if (muted) 1 else 0))
        writeInt((if (blocked) 1 else 0))
        writeLong(id)
        writeString(typingName)
        // itemType is written last and matches the final readInt in createFromParcel.
        writeInt(itemType)
    }
}
