package app.profile

import android.graphics.Bitmap
import app.bralerex.NsfwDetector
import app.chat.sync.MessageRetryEvent
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// GalleryImageSender's names (first commit) for members written under other names.

/** Hands the scanned video message on to its upload (scheduleVideoUpload). */
fun ChatViewModel.finishMessage(msg: Message) = scheduleVideoUpload(msg)

/** updateDelivery; persist is its second argument (isOnline: false sets the shown list only). */
fun ChatViewModel.updateDelivery(msg: Message, persist: Boolean) = updateDelivery(msg, isOnline = persist)

/** onMessageActionResult, with the action button's string under actionRes. */
fun ChatViewModel.showError(
    result: MessageRetryEvent,
    titleRes: Int? = null,
    messageRes: Int? = null,
    vararg formatArgs: Any?,
    actionRes: Int? = null
) = onMessageActionResult(result, titleRes, messageRes, *formatArgs, buttonRes = actionRes)

/**
 * NsfwDetector.scanImage (Java, continuation-passing) as the suspend call with named arguments that
 * Kotlin callers make; throws as the scan does.
 */
object NsfwScans {
    suspend fun scanImage(
        bitmap: Bitmap?,
        textIf: Int? = null,
        checkFace: Boolean = false,
        filterText: Boolean,
        pornText: Boolean,
        hentaiText: Boolean,
        borderlineText: Boolean
    ): Any? = suspendCoroutineUninterceptedOrReturn {
        NsfwDetector.scanImage(bitmap, textIf, checkFace, filterText, pornText, hentaiText, borderlineText, it, 0)
    }
}
