/*
 * Sends a recorded audio file as a chat message while holding the view model's mutex, so sends
 * that use the same mutex run one at a time. A type 4 message pointing at the local file is stored
 * first, then the file is uploaded as multipart and the message is sent with the server uri
 * instead of the local path. On failure, the stored message gets delivery 5 and a retry event goes
 * to the view model.
 */
package app.profile

import app.api.ApiClient
import app.api.UploadService
import app.errors.BaseLocalizedException
import app.chat.sync.MessageRetryEvent
import android.net.Uri
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Message
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

class SendAudioCoroutine(private val viewModel: ChatViewModel, private val file: File) {

    suspend operator fun invoke(){

        viewModel.mutex.withLock {
            // set once the message has been stored, so a failure can mark it
            var message: Message? = null
            try {
                val newMessage = Message(
                    type = 4,
                    mediaPath = Uri.fromFile(file).toString()
                )
                // The returned message, not newMessage, is the one updated and sent afterward.
                message = viewModel.uploadMessage(newMessage)
                val part = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("audio/*".toMediaTypeOrNull()))
                val resBody: UriResBody = ApiClient.executeCall {
                    ApiClient.createService(UploadService::class.java).upload(part)
                }

                message.mediaPath = resBody.uri

                viewModel.sendMessage(message)
            } catch (e: Exception) {

                e.printStackTrace()

                if (message != null) {
                    viewModel.updateMessage(message.copy(delivery = 5))
                }
                // If storing failed, a placeholder with a random uid from the current user is used
                // so the retry event still carries a message.
                val failedMessage = message ?: Message(uid = UUID.randomUUID().toString(), senderUid = viewModel.currUser.uid)
                // Localized exceptions supply their own string code and format arguments; anything
                // else shows connection_error with no arguments.
                viewModel.onMessageActionResult(
                    MessageRetryEvent(failedMessage, null, e.message, null),
                    2131951844,
                    if (e is BaseLocalizedException) e.code else R.string.connection_error,
                    *(if (e is BaseLocalizedException) e.args else arrayOf()),
                    buttonRes = 2131952157
                )
            }
        }
    }
}
