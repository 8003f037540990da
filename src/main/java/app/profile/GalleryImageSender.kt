/*
 * Sends a gallery video as a chat message and screens it for restricted content before it is
 * finished. The video's aspect ratio and a thumbnail are derived, the thumbnail is saved as a
 * temporary PNG, and a message pointing at both is uploaded through the view model. The thumbnail
 * and eight further frames are then scanned with filters chosen by chat kind and the user's
 * settings. Any exception along the way marks the uploaded message with delivery 5 and raises a
 * retryable error.
 */
package app.profile

import android.net.Uri
import app.api.ApiClient
import app.chat.sync.ChatSocketHandler
import app.chat.sync.MessageRetryEvent
import app.core.AppContextHolder
import app.crown.MediaUtils
import app.errors.BaseLocalizedException
import app.errors.GenericErrorException
import app.profile.NsfwScans as NsfwDetector
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlinx.coroutines.sync.withLock
import app.ui.handlers.isGroup
import app.ui.handlers.isUser
import java.io.File
import retrofit2.Response
import java.util.UUID

/**
 * Holds one gallery item and the chat view model whose mutex, current user, contact and message
 * methods it drives.
 */
class GalleryImageSender(private val viewModel: ChatViewModel, private val media : MediaGallery) {

    suspend fun send() {

        // Holding the view model's mutex means this send and the other work that locks the same
        // mutex run one at a time.
        viewModel.mutex.withLock {
            var message : Message? = null
            try {
                // The item's uri is treated as a plain filesystem path, not parsed as a content
                // Uri.
                val file = media.uri
                val videoFile = File(file)

                val videoPath = videoFile.getAbsolutePath()
                val videoAspectRatio =
                    MediaUtils.getVideoAspectRatio(videoPath)

                // The thumbnail is reused both as the message preview and as the first image
                // scanned below.
                val thumbnail =
                    MediaUtils.createVideoThumbnail(videoFile, videoAspectRatio)
                val thumbnailUri =
                    Uri.fromFile(MediaUtils.saveTempPng(AppContextHolder.getContext(), thumbnail))

                // The message text carries the local video path, while mediaPath carries the
                // thumbnail file Uri.
                val newMessage = Message(
                    delivery = 6,
                    text = videoFile.absolutePath,
                    type = 6,
                    mediaPath = thumbnailUri.toString(),
                    mediaAspectRatio = videoAspectRatio
                )

                // The message is assigned before any scan, so a later failure still has an
                // uploaded message to mark failed in the catch block.
                message = viewModel.uploadMessage(newMessage)

                // Positions in the video at which frames are checked after the thumbnail
                val scanFactors = arrayOf(
                    0.1f, 0.2f, 0.3f,
                        0.4f, 0.6f, 0.7f, 0.8f, 0.9f
                    )

                // Each branch scans the thumbnail and then eight frames, nine scans in all, unless
                // the branch skips scanning entirely.
                if (!viewModel.contact.isGroup) {
                    // Without the private photo lock, scanning happens only when filterPvNsfw is
                    // set. Otherwise the video is sent unscanned.
                    if (!viewModel.currUser.pvPhotoLockEnabled) {
                        if (viewModel.currUser.filterPvNsfw) {

                            NsfwDetector.scanImage(thumbnail, filterText = viewModel.currUser.filterPvTextImages,
                                pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)

                            for (factor in scanFactors) {
                                val positionFrame = MediaUtils.getVideoFrame(videoPath, factor)
                                NsfwDetector.scanImage(positionFrame, filterText = viewModel.currUser.filterPvTextImages,
                                    pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)
                            }
                        }
                    } else {
                        // With the lock on, user data is fetched again through refreshSession
                        // before checking filters. If that returns false, no scan runs and sending
                        // continues.
                        val sessionRefreshed = ApiClient.refreshSession {
                            UserFetchCoroutine(viewModel, 1)() as Response<Boolean> }
                        if (sessionRefreshed) {
                            // Once the session is refreshed, the lock requires filterPvNsfw. When
                            // it is off, GenericErrorException goes to the catch block and no
                            // message is sent.
                            if (!viewModel.currUser.filterPvNsfw) {
                                throw GenericErrorException()
                            }
                            val text = R.string.nsfw_photo_match_in_private_chat_detail_title
                            NsfwDetector.scanImage(thumbnail, textIf = text, filterText = viewModel.currUser.filterPvTextImages,
                                pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)
                            for (factor in scanFactors) {
                                val positionFrame = MediaUtils.getVideoFrame(videoPath, factor)
                                NsfwDetector.scanImage(positionFrame, textIf = text, filterText = viewModel.currUser.filterPvTextImages,
                                    pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)
                            }
                        }
                    }
                } else {
                    // Group chats always scan and use the group text-image filter. Only the frame
                    // scans pass checkFace.
                    NsfwDetector.scanImage(thumbnail, filterText = viewModel.currUser.filterGroupTextImages,
                        pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)
                    for (factor in scanFactors) {
                        val positionFrame = MediaUtils.getVideoFrame(videoPath, factor)
                        NsfwDetector.scanImage(positionFrame, checkFace = viewModel.currUser.filterLockEnabled, filterText = viewModel.currUser.filterGroupTextImages,
                            pornText =  viewModel.currUser.filterPornImages,  hentaiText =  viewModel.currUser.filterHentaiImages, borderlineText = viewModel.currUser.filterBorderlineImages)
                    }
                }

                message.delivery = 6
                // Only user contacts have the outgoing message saved through the socket handler.
                if (viewModel.contact.isUser) ChatSocketHandler.saveOutgoingMessage(viewModel.contact, message)


                viewModel.finishMessage(message)

            } catch (e : Exception) {
                e.printStackTrace()

                // The failed state is applied with persist set to false.
                if (message != null) {
                    viewModel.updateDelivery(message.copy(delivery = 5), persist = false)
                }

                // When the failure came before upload, a placeholder with a fresh UID and the
                // contact's UID stands in, so the retry event always has a message.
                if (message == null) {
                    message = Message(
                        uid = UUID.randomUUID().toString(),
                        receiverUid = viewModel.contact.uid
                    )
                }

                val retryEvent = MessageRetryEvent(
                    message = message,
                    title = null,
                    text = e.message,
                    action = null
                )

                // A BaseLocalizedException supplies its own message code and format args. Any
                // other exception falls back to the unknown-error string with no args.
                viewModel.showError(retryEvent, R.string.error_failed_to_send_message, ((e as? BaseLocalizedException)?.code ?: R.string.error_unknown_error_message), *((e as? BaseLocalizedException)?.args ?: emptyArray()), actionRes = 2131952157)
            }
        }
    }
}
