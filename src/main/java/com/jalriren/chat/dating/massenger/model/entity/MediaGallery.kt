/*
 * Parcelable gallery media entry with a mutable selection number; the companion defines TYPE_MEDIA
 * (0) and TYPE_CAMERA (1) for type.
 */
package com.jalriren.chat.dating.massenger.model.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaGallery(
        val type: Int,
        val uri: String,
        val folder: String,
        var selectedNumber: Int = 0,
        val date: Long = 0,
        val duration:Long = 0,
        val isVideo: Boolean = false,
        val thumbnailUri:String = ""
): Parcelable {
    companion object{
        const val TYPE_MEDIA = 0
        const val TYPE_CAMERA = 1
    }
}
