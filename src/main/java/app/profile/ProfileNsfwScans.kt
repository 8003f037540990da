package app.profile

import android.graphics.Bitmap
import app.bralerex.NsfwDetector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * NsfwDetector.scanImage (Java, continuation-passing) as the suspend call with the named arguments
 * ProfileViewModel.uploadAvatar makes (the owner's filter flags); throws as the scan does.
 */
object ProfileNsfwScans {
    suspend fun scanImage(
        bitmap: Bitmap?,
        filterLockEnabled: Boolean,
        filterProfileTextImages: Boolean,
        filterPornImages: Boolean,
        filterHentaiImages: Boolean,
        filterBorderlineImages: Boolean
    ): Any? = suspendCoroutineUninterceptedOrReturn {
        NsfwDetector.scanImage(bitmap, null, filterLockEnabled, filterProfileTextImages, filterPornImages, filterHentaiImages, filterBorderlineImages, it, 0)
    }
}
