package app.chat.tasks

import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker
import okhttp3.MultipartBody
import retrofit2.Response

/**
 * The worker's upload as the call ApiClient.refreshSession runs (UploadVideoMsgWorker builds it with
 * kind 0): sendContactVideo with the contact, the worker and the video and thumbnail parts. The
 * continuation slot is not used.
 */
class MessageUploadContinuation(
    private val contact: Contact,
    private val worker: UploadVideoMsgWorker,
    private val file: MultipartBody.Part?,
    private val thumbFile: MultipartBody.Part?,
    cont: Any?,
    private val kind: Int
) : suspend () -> Response<UriResBody> {
    override suspend fun invoke(): Response<UriResBody> = sendContactVideo(contact, worker, file, thumbFile)
}
