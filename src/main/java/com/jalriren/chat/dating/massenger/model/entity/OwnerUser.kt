/*
 * Stores the signed-in user's profile, counters, rank thresholds and many feature and filter flags
 * as one ObjectBox entity that can also be sent between Android components as a Parcelable. The
 * `user` property copies a subset of fields to and from a `User`. `setProfileUser` copies
 * profile-facing fields from another instance. `writeToParcel` writes every constructor field in a
 * fixed order, and `Creator.createFromParcel` reads them back by position into the constructor, so
 * the writer, the reader and the constructor's parameter order must change together. The
 * permission helpers compare `rank` against the `adminRank` and `ownerRank` thresholds.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.AppContextHolder
import io.objectbox.annotation.Entity

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. Only
 * these parameters take part in the data-class `equals`, `hashCode`, `toString` and `copy`.
 */
@Entity
data class OwnerUser(
        var uid: String = "",
        var rank: Int = 1,
        var name: String = "",
        var bio: String = "",
        var gender: Byte = 1,
        var avatars: List<String> = ArrayList(),
        var onlineTime: Long = 0,
        var _id: String = "",

        var baseName: String = "",
        var age: Int = AGE_UNSET,
        var cityId: Int = 0,
        var cityName: String = "",
        var stateId: Int = 0,
        var stateName: String = "",
        var rankName: String? = "",
        var rankColor: Int? = 0,
        var crownRatio: Float? = 4f,
        var views: Long = 0,
        var likes: Long = 0,
        var comments: Long = 0,
        var commentsEnabled: Boolean = true,
        var liked: Boolean = false,
        var rankValue: Long = 0L,
        var showRankValue: Boolean = false,
        var phone: String = "",
        var credit: Int = 0,

        var onlineListLoaderDelay: Long = DELAY_ONLINE_LIST_LOADER,
        var groupsLoaderDelay: Long = DELAY_GROUPS_LOADER,
        var onlineTimeRefresherDelayStart: Long = DELAY_ONLINE_TIME_REFRESHER_START,
        var onlineTimeRefresherDelayEnd: Long = DELAY_ONLINE_TIME_REFRESHER_END,
        var showStore: Boolean = true,

        var showPvLock: Boolean = false,
        var pvLock: Byte = 0,
        var pvPhotoLock: Byte = 1,
        var pvTextLock: Byte = 0,
        var pvRequestLock: Byte = 0,
        var pvPhotoLockEnabled: Boolean = true,
        var pvTextLockEnabled: Boolean = true,
        var pvRequestLockEnabled: Boolean = true,
        var pvRequestNotifEnabled: Boolean = true,
        var filterPvNsfw: Boolean = true,
        var filterPvTextImages: Boolean = false,
        var filterGroupTextImages: Boolean = false,
        var filterProfileTextImages: Boolean = false,
        var filterLockEnabled: Boolean = false,
        var filterPornImages: Boolean = true,
        var filterHentaiImages: Boolean = false,
        var filterBorderlineImages: Boolean = false,
        var groupVoice: Boolean = false,
        var groupPhoto: Boolean = false,
        var groupVideo: Boolean = false,
        var groupScreenshot: Boolean = true,
        var pvScreenshot: Boolean = false,
        var pvVideo: Boolean = false,
        var maxMsgFileSize: Long = 10000000L,
        var fileSizeMsg: String = "",
        var adminMutePv: Boolean = true,
        var adminFire: Boolean = true,
        var adminGenderCorrection: Boolean = false,
        var adminHideGroup: Boolean = false,
        var adminRechargeCredit: Boolean = false,
        var forceWebSocket: Boolean = true,
        var adminRank: Int = 1000000,
        var ownerRank: Int = 2000000,
        var groupCopyPaste: Boolean = false,
        var pvCopyPaste: Boolean = false,
        var editGender: Boolean = false,
        var editBio: Boolean = false,
        var editName: Boolean = false,
        var blocked: Boolean = false,
        var removeGroups: Boolean = false,
        var useBazaarPurchase: Boolean = false
): Parcelable {


    // Declared in the body, so data-class equality and `copy` ignore it. It is also never written
    // to the Parcel, so an instance rebuilt from a Parcel has `id` 0.
    var id: Long = 0

    // The getter builds a new `User` on every read from twelve fields. Changing that object does
    // not change this owner until it is assigned back through the setter.
    var user: User
        get() = User(uid, rank, name, bio, gender, avatars, onlineTime, _id, pvLock, rankName, rankColor, crownRatio)
        set(u) {
            uid = u.uid
            rank = u.rank
            name = u.name
            bio = u.bio
            gender = u.gender
            // Assigns the same list reference, so the owner and the source `User` share one list
            // object.
            avatars = u.avatars
            onlineTime = u.onlineTime
            _id = u._id
            pvLock = u.pvLock
            rankName = u.rankName
            rankColor = u.rankColor
            crownRatio = u.crownRatio
        }

    val avatar: String?
        get() {
            // With no avatars there is no URL, so callers must handle null.
            if (avatars.isEmpty()) return null
            val context: Context = AppContextHolder.appContext
            // The first list entry is the main avatar. For example, avatars `["a.jpg"]` gives the
            // CDN base followed by `a.jpg`.
            return AppContextHolder.getCastCdnUrl() + avatars[0]
        }

    // Needs `pvScreenshot` on. After that, an owner whose rank equals `ownerRank` is always
    // allowed. Anyone else is allowed only when the other user's rank is not exactly `ownerRank`.
    // The check uses equality, so a rank above `ownerRank` does not count as owner.
    fun allowPvScreenshotForOwner(user: User): Boolean =
            pvScreenshot && (rank == ownerRank || user.rank != ownerRank)

    // Both conditions must hold, and the second is strict. With `adminRank` 1000000 and this rank
    // 1000000, a target of 999999 gives true, but a target of 1000000 gives false.
    fun isAdminTo(rank: Int) = this.rank >= adminRank && this.rank > rank

    // `all` is true for an empty list, so any admin passes when there are no items.
    fun isAdminToAll(itemList: List<Item>) =
            rank >= adminRank && itemList.all {
                // Items that are neither `User` nor `Contact` count as rank 0, so they never block
                // an admin.
                rank > when(it) {
                    is User -> it.rank
                    is Contact -> it.rank
                    else -> 0
                }
            }

    // Copies identity, name, avatars, lock and rank display (through the `user` setter), plus age
    // and location. Counters, settings, phone and credit keep this instance's values.
    fun setProfileUser(ownerUser: OwnerUser) {
        user = ownerUser.user
        baseName = ownerUser.baseName
        age = ownerUser.age
        cityId = ownerUser.cityId
        cityName = ownerUser.cityName
        stateId = ownerUser.stateId
        stateName = ownerUser.stateName
    }

    // Returns 0 because no file descriptors are written.
    override fun describeContents() = 0

    // The write order here is the read order in `Creator.createFromParcel`. Adding, removing or
    // reordering a field on only one side shifts every later value and corrupts the rebuilt
    // object.
    override fun writeToParcel(oss: Parcel, flags: Int) {
        oss.writeString(uid);
        oss.writeInt(rank);
        oss.writeString(name);
        oss.writeString(bio);
        oss.writeByte(gender);
        oss.writeStringList(avatars);
        oss.writeLong(onlineTime);
        oss.writeString(_id);
        oss.writeString(baseName)
        oss.writeInt(age)
        oss.writeInt(cityId)
        oss.writeString(cityName)
        oss.writeInt(stateId)
        oss.writeString(stateName)
        // `rankName` may be null. `writeString` accepts null, and the reader uses `readString()`
        // without `!!` for this field.
        oss.writeString(rankName)
        // Each nullable number is preceded by a presence flag. For example, a null `rankColor`
        // writes a single 0; the reader sees 0, returns null and reads no value. A colour of 5
        // writes 1 and then 5.
        rankColor?.let {
            oss.writeInt(1)
            oss.writeInt(it);
        } ?: oss.writeInt(0)
        crownRatio?.let {
            oss.writeInt(1)
            oss.writeFloat(it)
        } ?: oss.writeInt(0)
        oss.writeLong(views);
        oss.writeLong(likes);
        oss.writeLong(comments)
        // Booleans are written as int 1 or 0 and read back as `!= 0`.
        oss.writeInt((if (commentsEnabled) 1 else 0));
        oss.writeInt((if (liked) 1 else 0));
        oss.writeLong(rankValue);
        oss.writeInt((if (showRankValue) 1 else 0));
        oss.writeString(phone)
        oss.writeInt(credit)
        oss.writeLong(onlineListLoaderDelay)
        oss.writeLong(groupsLoaderDelay)
        oss.writeLong(onlineTimeRefresherDelayStart)
        oss.writeLong(onlineTimeRefresherDelayEnd)
        oss.writeInt((if (showStore) 1 else 0))
        oss.writeInt((if (showPvLock) 1 else 0));
        // The four lock values are written as single bytes to match the reader's `readByte` calls.
        oss.writeByte(pvLock);
        oss.writeByte(pvPhotoLock);
        oss.writeByte(pvTextLock);
        oss.writeByte(pvRequestLock);
        oss.writeInt((if (pvPhotoLockEnabled) 1 else 0));
        oss.writeInt((if (pvTextLockEnabled) 1 else 0));
        oss.writeInt((if (pvRequestLockEnabled) 1 else 0));
        oss.writeInt((if (pvRequestNotifEnabled) 1 else 0));
        oss.writeInt((if (filterPvNsfw) 1 else 0));
        oss.writeInt((if (filterPvTextImages) 1 else 0));
        oss.writeInt((if (filterGroupTextImages) 1 else 0));
        oss.writeInt((if (filterProfileTextImages) 1 else 0));
        oss.writeInt((if (filterLockEnabled) 1 else 0));
        oss.writeInt((if (filterPornImages) 1 else 0));
        oss.writeInt((if (filterHentaiImages) 1 else 0));
        oss.writeInt((if (filterBorderlineImages) 1 else 0));
        oss.writeInt((if (groupVoice) 1 else 0));
        oss.writeInt((if (groupPhoto) 1 else 0));
        oss.writeInt((if (groupVideo) 1 else 0));
        oss.writeInt((if (groupScreenshot) 1 else 0));
        oss.writeInt((if (pvScreenshot) 1 else 0));
        oss.writeInt((if (pvVideo) 1 else 0))
        oss.writeLong(maxMsgFileSize)
        oss.writeString(fileSizeMsg)
        oss.writeInt((if (adminMutePv) 1 else 0));
        oss.writeInt((if (adminFire) 1 else 0));
        oss.writeInt((if (adminGenderCorrection) 1 else 0));
        oss.writeInt((if (adminHideGroup) 1 else 0));
        oss.writeInt((if (adminRechargeCredit) 1 else 0));
        oss.writeInt((if (forceWebSocket) 1 else 0))
        oss.writeInt(adminRank)
        oss.writeInt(ownerRank)
        oss.writeInt((if (groupCopyPaste) 1 else 0));
        oss.writeInt((if (pvCopyPaste) 1 else 0));
        oss.writeInt((if (editGender) 1 else 0));
        oss.writeInt((if (editBio) 1 else 0));
        oss.writeInt((if (editName) 1 else 0));
        oss.writeInt((if (blocked) 1 else 0));
        oss.writeInt((if (removeGroups) 1 else 0));
        oss.writeInt((if (useBazaarPurchase) 1 else 0))
    }

    companion object {
        const val ID_CURR_USER = 1L
        /**
         * Age 0 is the default and marks an age that was never set.
         */
        const val AGE_UNSET = 0
        /**
         * Defaults for the four delay fields. The refresher start value (1000) is below its end
         * value (15000).
         */
        const val DELAY_ONLINE_LIST_LOADER = 10000L
        const val DELAY_GROUPS_LOADER = 30000L
        const val DELAY_ONLINE_TIME_REFRESHER_START = 1000L
        const val DELAY_ONLINE_TIME_REFRESHER_END = 15000L

        @JvmField
        val CREATOR: Parcelable.Creator<OwnerUser> = Creator()
    }

    class Creator : Parcelable.Creator<OwnerUser> {
        /**
         * Arguments are positional, so their order must match both the constructor's parameter
         * order and the order in `writeToParcel`. The `!!` on strings holds because those fields
         * have non-null types, so the writer never writes null for them. `rankName` alone is read
         * as nullable.
         */
        override fun createFromParcel(iss: Parcel) = OwnerUser(
                iss.readString()!!,
                iss.readInt(),
                iss.readString()!!,
                iss.readString()!!,
                iss.readByte(),
                iss.createStringArrayList()!!,
                iss.readLong(),
                iss.readString()!!,
                iss.readString()!!,
                iss.readInt(),
                iss.readInt(),
                iss.readString()!!,
                iss.readInt(),
                iss.readString()!!,
                iss.readString(),
                if (iss.readInt() == 0) null else iss.readInt(),
                if (iss.readInt() == 0) null else iss.readFloat(),
                iss.readLong(), iss.readLong(), iss.readLong(), iss.readInt() != 0, iss.readInt() != 0,
                iss.readLong(), iss.readInt() != 0, iss.readString()!!, iss.readInt(),
                iss.readLong(), iss.readLong(), iss.readLong(), iss.readLong(), iss.readInt() != 0,
                iss.readInt() != 0, iss.readByte(), iss.readByte(), iss.readByte(), iss.readByte(),
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readLong(), iss.readString()!!, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt(), iss.readInt(), iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0, iss.readInt() != 0,
                iss.readInt() != 0, iss.readInt() !=0
        )

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int) = arrayOfNulls<OwnerUser>(size)
    }
}
