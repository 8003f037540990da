/*
 * Models a city as a Parcelable place that exposes its own id and name and nests its State.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcel
import android.os.Parcelable

data class City(var id: Int = 0, var name: String = "", var state: State = State()) :
    Place(2) {

    override fun getPlaceId(): Int {
        return id
    }

    override fun getPlaceName(): String {
        return name
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        // The state is written into the same parcel right after name, so createFromParcel must
        // read id, name, then State.CREATOR in exactly this order; changing only one side breaks
        // restoring.
        state.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel.readInt(), parcel.readString()!!, State.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }
}
