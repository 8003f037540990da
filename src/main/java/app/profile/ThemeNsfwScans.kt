package app.profile

import android.graphics.Bitmap
import app.bralerex.NsfwDetector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * NsfwDetector.scanImage (Java, continuation-passing) as the suspend call with the named arguments
 * ThemeImageUploadJob makes (the owner's private-chat filter flags; no face check, no label text);
 * throws as the scan does.
 */
object ThemeNsfwScans {
    suspend fun scanImage(
        bitmap: Bitmap?,
        filterPvText: Boolean,
        filterPorn: Boolean,
        filterHentai: Boolean,
        filterBorderline: Boolean
    ): Any? = suspendCoroutineUninterceptedOrReturn {
        NsfwDetector.scanImage(bitmap, null, false, filterPvText, filterPorn, filterHentai, filterBorderline, it, 0)
    }
}
