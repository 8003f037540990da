/*
 * Carries a profile notification's display fields and two target ids, and lets it pass through an
 * Android Parcel.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class ProfileNotif(
    val title: String = "",
    val details: String = "",
    val photo: String = "",
    val profileUserUid: String = "",
    var firstTargetId: String? = null,
    val secondTargetId: String? = null,
    val remove: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the two target ids are written, first then second; createFromParcel must read them in
     * this same order, since a Parcel holds no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.firstTargetId)
        dest.writeString(this.secondTargetId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfileNotif> =
            object : Parcelable.Creator<ProfileNotif> {
                override fun createFromParcel(source: Parcel): ProfileNotif {
                    val firstTargetId = source.readString()
                    val secondTargetId = source.readString()
                    // Fields that are not parcelled come back as their defaults: empty strings and
                    // remove false.
                    return ProfileNotif(
                        firstTargetId = firstTargetId,
                        secondTargetId = secondTargetId
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ProfileNotif>(size)
            }
    }
}
