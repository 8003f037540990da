/*
 * Parcelable group data with a default for every field, so an empty instance can be built;
 * itemType is passed to Item.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Group(
        var uid: String = "",
        var name: String = "",
        var bio: String = "",
        var gender: Byte = 3,
        var avatars: MutableList<String> = mutableListOf(),
        var size: Int = 0,
        var isPrivate: Boolean = false,
        @Transient override var itemType: Int = -1
): Item(itemType), Parcelable
