/*
 * Holds a state's id, name and cities and exposes the id and name as place data. Parceling keeps
 * only the id and name, so a restored state has no cities and starts collapsed.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class State(
    var id: Int = 0,
    var name: String = "",
    @Transient var cities: List<City> = emptyList(),
) : Place(1), Parcelable {

    /**
     * This flag is outside the constructor and the parcel, so every new or unparceled state starts
     * collapsed.
     */
    @Transient var isExpanded = false

    override fun equals(other: Any?): Boolean {
        // Name and cities are ignored, so an expanded state never equals its collapsed copy even
        // with the same id.
        return other is State && other.id == id && other.isExpanded == isExpanded
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares; for example, id 3 expanded gives 93 +
        // 1231 = 1324.
        return 31 * id + isExpanded.hashCode()
    }

    override fun getPlaceName(): String {
        return name
    }

    override fun getPlaceId(): Int {
        return id
    }

    // Only id and name are parceled; cities falls back to its default
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<State> {

        override fun createFromParcel(parcel: Parcel): State {
            // Reads in the order that writeToParcel writes.
            return State(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<State?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<State> = Creator()
    }
}
