/*
 * Models a chat user as a parcelable list item whose avatar URL comes from the first stored avatar
 * path. Equality compares most profile fields plus checked, while hashing uses uid alone. The
 * parcel layout writes fields in a fixed order and puts a presence flag before each optional
 * number. The Creator must read the fields back in exactly that order, or every later value
 * shifts.
 */
package com.jalriren.chat.dating.massenger.model.entity

import app.core.AppContextHolder

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class User(
    var uid: String = "",
    var rank: Int = 1,
    var name: String = "",
    var bio: String = "",
    var gender: Byte = 1,
    var avatars: List<String> = ArrayList(),
    var onlineTime: Long = 0,
    var _id: String = "",
    var pvLock: Byte = PV_FREE,
    var rankName: String? = "",
    var rankColor: Int? = 0,
    var crownRatio: Float? = 4f
) : Item(), Parcelable {

    val avatar: String?
        get() = if (avatars.isNotEmpty()) AppContextHolder.getCastCdnUrl() + avatars[0] else null

    override fun getUniqueId(): String =
        uid

    override fun get_Id(): String =
        _id

    override fun hashCode(): Int {
        // Users that are equal always share a uid, so they always share this hash even though
        // equals checks many more fields.
        return uid.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // _id is ignored, but checked, which this class does not declare, is compared, so toggling
        // it makes a user unequal to its former copy.
        return other is User && uid == other.uid && name == other.name &&
                bio == other.bio && avatars == other.avatars && rank == other.rank
                && rankName == other.rankName && rankColor == other.rankColor
                && crownRatio == other.crownRatio && pvLock == other.pvLock
                && onlineTime == other.onlineTime && gender == other.gender
                && checked == other.checked
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(rank)
        parcel.writeString(name)
        parcel.writeString(bio)
        parcel.writeByte(gender)
        parcel.writeStringList(avatars)
        parcel.writeLong(onlineTime)
        parcel.writeString(_id)
        parcel.writeByte(pvLock)
        parcel.writeString(rankName)
        // A 0/1 marker comes before each optional number so null stays distinct from a real 0; for
        // example, a rankColor of 0 is written as 1 and then 0.
        if (rankColor == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rankColor!!)
        }
        if (crownRatio == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(crownRatio!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<User> {

        override fun createFromParcel(parcel: Parcel): User {
            return User(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readByte(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        /**
         * These are the values for pvLock, and PV_FREE is the default.
         */
        const val PV_FREE: Byte = 0
        const val PV_LOCK: Byte = 1

        /**
         * These are the special onlineTime values, and TIME_ONLINE is also the default.
         */
        const val TIME_HIDDEN: Long = -1
        const val TIME_ONLINE: Long = 0

        /**
         * These are the gender codes, and GENDER_MALE matches the default gender of 1.
         */
        const val GENDER_MALE: Byte = 1
        const val GENDER_FEMALE: Byte = 2
        const val GENDER_MIXED: Byte = 3

        /**
         * These are the rank values, and RANK_MEMBER matches the default rank of 1.
         */
        const val RANK_MEMBER = 1
        const val RANK_ADMIN = 1000000
        const val RANK_OWNER = 2000000

        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }
}
