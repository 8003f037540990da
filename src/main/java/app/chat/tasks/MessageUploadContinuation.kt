/*
 * Two suspend helpers send an already uploaded message by building a MessageApi service through
 * ApiClient.createService and calling sendUploadedMessage. Both pass the same arguments: the
 * recipient's uid and group flag, the message's sender uid, uid and type, a fixed false flag and
 * two optional multipart parts. They differ in where the message comes from (a worker or a Ref
 * holder) and in the client timeout.
 */
package app.chat.tasks

import app.ui.handlers.isGroup
import app.api.ApiClient
import app.api.MessageApi
import app.profile.ChatViewModel
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import com.jalriren.chat.dating.massenger.model.worker.UploadVideoMsgWorker
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import retrofit2.Response

// Sends the worker's uploaded message to the contact.
suspend fun sendContactVideo(
    contact: Contact,
    worker: UploadVideoMsgWorker,
    audioMsgEvent: MultipartBody.Part?,
    textMsgEvent: MultipartBody.Part?
): Response<UriResBody> {
    // The timeout is 3600 seconds, which is one hour. The chat variant allows 60 seconds.
    return ApiClient.createService(MessageApi::class.java, timeoutSeconds = 3600L)
        .sendUploadedMessage(
            contact.uid, worker.message.senderUid, worker.message.uid, worker.message.type,
            contact.isGroup, false, audioMsgEvent, textMsgEvent
        )
}

// Sends the referenced message to the chat's contact.
suspend fun sendChatVideo(
    chat: ChatViewModel,
    msgRef: Ref.ObjectRef<Message>,
    audioMsgEvent: MultipartBody.Part?,
    textMsgEvent: MultipartBody.Part?
): Any? {
    val api = ApiClient.createService(
        MessageApi::class.java,
        timeoutSeconds = 60L
    )
    // msgRef.element is read when the call is made, so the message the holder points to at that
    // moment is the one sent. The Response is returned typed as Any?.
    return api.sendUploadedMessage(
        chat.contact.uid,
        msgRef.element.senderUid,
        msgRef.element.uid,
        msgRef.element.type,
        chat.contact.isGroup,
        false,
        audioMsgEvent,
        textMsgEvent
    )
}
