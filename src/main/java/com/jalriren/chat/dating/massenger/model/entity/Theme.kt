/*
 * Holds one chat theme tied to a contact UID, which ObjectBox persists and Android passes between
 * components as a Parcelable. Each visual property is stored twice, once for light and once for
 * dark, and the no-argument accessors use isDark to pick the variant. itemType sorts a theme into
 * colored (-1, the default), default (1) or custom (2). writeToParcel and CREATOR.createFromParcel
 * must handle the fields in the same order as the constructor parameters.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.core.AppContextHolder
import io.objectbox.annotation.Entity

/**
 * ObjectBox treats the Long property named id as the entity key, and an id of 0 marks an object
 * that has not been stored yet.
 */
@Entity
data class Theme(
    var id: Long = 0,
    var contactUid: String = "",
    var isDark: Boolean = false,
    override var itemType: Int = -1,
    var name: String = "",
    var bg: String = "",
    var bgDark: String = "",
    var bgColor: Int = -100,
    var bgColorDark: Int = -100,
    var inputBgColor: Int = -100,
    var inputBgColorDark: Int = -100,
    var fgColor: Int = -100,
    var fgColorDark: Int = -100,
    var detailsColor: Int = -100,
    var detailsColorDark: Int = -100,

    var senderTextColor: Int = -100,
    var senderBubbleColorStart: Int = -100,
    var senderBubbleColorEnd: Int = -100,

    var receiverTextColor: Int = -100,
    var receiverBubbleColorStart: Int = -100,
    var receiverBubbleColorEnd: Int = -100,

    var senderTextColorDark: Int = -100,
    var senderBubbleColorStartDark: Int = -100,
    var senderBubbleColorEndDark: Int = -100,

    var receiverTextColorDark: Int = -100,
    var receiverBubbleColorStartDark: Int = -100,
    var receiverBubbleColorEndDark: Int = -100
) : Item() {

    /**
     * Joins the prefix from AppContextHolder.getCastCdnUrl() to the relative path for the active
     * mode. For example, with isDark true and bgDark "a.jpg", the result is that prefix followed
     * by "a.jpg". An empty path gives back the prefix alone.
     */
    fun bg(): String {
        val context: Context = AppContextHolder.appContext
        return AppContextHolder.getCastCdnUrl() + (if (isDark) bgDark else bg)
    }

    /**
     * Each accessor like this one returns the *Dark field when isDark is true and the light field
     * otherwise, so callers never branch on the mode themselves.
     */
    fun bgColor() = if (isDark) bgColorDark else bgColor

    fun inputBgColor() = if (isDark) inputBgColorDark else inputBgColor

    fun fgColor() = if (isDark) fgColorDark else fgColor

    fun detailsColor() = if (isDark) detailsColorDark else detailsColor

    fun senderTextColor() = if (isDark) senderTextColorDark else senderTextColor

    fun senderBubbleColorStart() = if (isDark) senderBubbleColorStartDark else senderBubbleColorStart

    fun senderBubbleColorEnd() = if (isDark) senderBubbleColorEndDark else senderBubbleColorEnd

    fun receiverTextColor() = if (isDark) receiverTextColorDark else receiverTextColor

    fun receiverBubbleColorStart() = if (isDark) receiverBubbleColorStartDark else receiverBubbleColorStart

    fun receiverBubbleColorEnd() = if (isDark) receiverBubbleColorEndDark else receiverBubbleColorEnd

    /**
     * Matches the constructor default of -1, so a Theme built without an explicit itemType counts
     * as colored.
     */
    fun isColored() = itemType == -1

    fun isDefault() = itemType == ITEM_TYPE_DEFAULT

    fun isCustom() = itemType == ITEM_TYPE_CUSTOM

    override fun describeContents() = 0

    /**
     * Writes the fields in constructor order, because createFromParcel reads them back by
     * position. Adding, removing or reordering a field here without the same change there shifts
     * every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(contactUid)
        // Parcel has no boolean write here, so isDark travels as 1 or 0, and the reader treats any
        // nonzero value as true.
        dest.writeInt(if (isDark) 1 else 0)
        dest.writeInt(itemType)
        dest.writeString(name)
        dest.writeString(bg)
        dest.writeString(bgDark)
        dest.writeInt(bgColor)
        dest.writeInt(bgColorDark)
        dest.writeInt(inputBgColor)
        dest.writeInt(inputBgColorDark)
        dest.writeInt(fgColor)
        dest.writeInt(fgColorDark)
        dest.writeInt(detailsColor)
        dest.writeInt(detailsColorDark)
        dest.writeInt(senderTextColor)
        dest.writeInt(senderBubbleColorStart)
        dest.writeInt(senderBubbleColorEnd)
        dest.writeInt(receiverTextColor)
        dest.writeInt(receiverBubbleColorStart)
        dest.writeInt(receiverBubbleColorEnd)
        dest.writeInt(senderTextColorDark)
        dest.writeInt(senderBubbleColorStartDark)
        dest.writeInt(senderBubbleColorEndDark)
        dest.writeInt(receiverTextColorDark)
        dest.writeInt(receiverBubbleColorStartDark)
        dest.writeInt(receiverBubbleColorEndDark)
    }

    companion object {
        const val ITEM_TYPE_DEFAULT = 1
        const val ITEM_TYPE_CUSTOM = 2

        @JvmField
        val CREATOR: Parcelable.Creator<Theme> = object : Parcelable.Creator<Theme> {
            // Arguments are positional and consumed in write order: the long, string, boolean int,
            // itemType, three strings, then 20 color ints. The !! throws if a string slot holds
            // null.
            override fun createFromParcel(source: Parcel): Theme = Theme(
                source.readLong(),
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt(),
                source.readInt(), source.readInt()
            )

            override fun newArray(size: Int): Array<Theme?> = arrayOfNulls(size)
        }
    }

    enum class Type {
        BG, FG, INPUT, DETAILS
    }
}
