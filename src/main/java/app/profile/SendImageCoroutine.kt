/*
 * send runs entirely under the view model's mutex, so another photo or any other send waits until
 * this one has been uploaded or has failed. The message is created through uploadMessage before
 * the upload starts, so the photo shows from its compressed local file while the network call
 * runs. After the server answers, that same object gets the server's uri and delivery 2 and goes
 * to sendMessage. Any exception from compression, screening, the lock query or the upload lands in
 * the catch block, which marks the message failed and raises a retry error.
 */
package app.profile

import android.graphics.BitmapFactory
import android.net.Uri
import app.api.ApiClient
import app.chat.sync.MessageRetryEvent
import app.core.AppContextHolder
import app.errors.BaseLocalizedException
import app.errors.GenericErrorException
import app.profile.NsfwScans as NsfwDetector
import app.ui.handlers.isGroup
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import id.zelory.compressor.Compressor
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Sends one picked photo (ChatActivity.showMedia; GalleryImageSender sends the videos): the photo is
 * compressed and shown at once with its local file, screened as GalleryImageSender screens a video's
 * frames, uploaded with the message (SendMessageTask's message form, MessageApi.sendUploadedMessage),
 * and then sent with the server's uri. A refused or failed photo keeps the error mark (5).
 */
class SendImageCoroutine(private val viewModel: ChatViewModel, private val media: MediaGallery) {

    suspend fun send() {
        viewModel.mutex.withLock {
            var message: Message? = null
            try {
                // The returned compressed file, not media.uri, is what is shown, scanned and
                // uploaded from here on.
                val file = Compressor.compress(AppContextHolder.appContext, File(media.uri), viewModel.dispatcher)
                val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                // Width over height, e.g. 1080×1920 gives 0.5625; a file that cannot be decoded
                // (null bitmap) or a zero height falls back to 1.
                val ratio = if (bitmap != null && bitmap.height > 0) bitmap.width.toFloat() / bitmap.height else 1f
                message = viewModel.uploadMessage(
                    Message(delivery = 6, type = 2, mediaPath = Uri.fromFile(file).toString(), mediaAspectRatio = ratio)
                )

                val user = viewModel.currUser
                // Groups are always scanned, with the face check only when filterLockEnabled is
                // set; private chats with the photo lock off are scanned only when filterPvNsfw is
                // set.
                if (viewModel.contact.isGroup) {
                    NsfwDetector.scanImage(bitmap, checkFace = user.filterLockEnabled, filterText = user.filterGroupTextImages,
                        pornText = user.filterPornImages, hentaiText = user.filterHentaiImages, borderlineText = user.filterBorderlineImages)
                } else if (!user.pvPhotoLockEnabled) {
                    if (user.filterPvNsfw) {
                        NsfwDetector.scanImage(bitmap, filterText = user.filterPvTextImages,
                            pornText = user.filterPornImages, hentaiText = user.filterHentaiImages, borderlineText = user.filterBorderlineImages)
                    }
                } else {
                    // With the photo lock on, the server is asked (UserFetchCoroutine kind 1). A
                    // false answer sends the photo unscanned; a true one stops the send with
                    // GenericErrorException when filterPvNsfw is off, and otherwise scans with the
                    // private-chat title.
                    @Suppress("UNCHECKED_CAST")
                    val locked = ApiClient.refreshSession { UserFetchCoroutine(viewModel, 1)() as Response<Boolean> }
                    if (locked) {
                        if (!user.filterPvNsfw) throw GenericErrorException()
                        NsfwDetector.scanImage(bitmap, textIf = R.string.nsfw_photo_match_in_private_chat_detail_title,
                            filterText = user.filterPvTextImages, pornText = user.filterPornImages,
                            hentaiText = user.filterHentaiImages, borderlineText = user.filterBorderlineImages)
                    }
                }

                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))
                val ref = Ref.ObjectRef<Message>().also { it.element = message }
                @Suppress("UNCHECKED_CAST")
                val body = ApiClient.refreshSession { SendMessageTask(viewModel, ref, part).invoke() as Response<UriResBody> }
                // The server's uri replaces the local file uri before the message is sent.
                message.mediaPath = body.uri
                message.delivery = 2
                viewModel.sendMessage(message)
            } catch (e: Exception) {
                e.printStackTrace()
                // A message that is already shown is marked 5 without being persisted.
                if (message != null) viewModel.updateDelivery(message.copy(delivery = 5), persist = false)
                // If the failure came before uploadMessage returned, there is no message, so a
                // placeholder with a fresh uid addressed to the contact goes into the retry event.
                val failed = message ?: Message(uid = UUID.randomUUID().toString(), receiverUid = viewModel.contact.uid)
                // A BaseLocalizedException supplies its own text code and arguments; any other
                // exception falls back to the unknown-error text with no arguments.
                viewModel.showError(MessageRetryEvent(failed, null, e.message, null), R.string.error_failed_to_send_message,
                    (e as? BaseLocalizedException)?.code ?: R.string.error_unknown_error_message,
                    *((e as? BaseLocalizedException)?.args ?: emptyArray()), actionRes = 2131952157)
            }
        }
    }
}
