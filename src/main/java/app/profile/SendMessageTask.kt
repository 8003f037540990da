/*
 * Builds and runs one of three network requests chosen by kind, casting the untyped arg1 to arg3
 * to what that branch expects and returning the call's result as Any?. Kinds 0 and 1 upload
 * multipart parts through MessageApi with a 60-second timeout. Any other kind loads comments
 * through CommentApi. Callers using the primary constructor must order the arguments to match
 * these casts, or they fail at runtime.
 */
package app.profile

import app.ui.handlers.isGroup
import app.api.ApiClient
import app.api.CommentApi
import app.api.MessageApi
import okhttp3.MultipartBody
import com.jalriren.chat.dating.massenger.model.entity.Message
import kotlin.jvm.internal.Ref

// kind selects the request: 0 and 1 go through MessageService, anything else through GroupService
internal class SendMessageTask(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?
) {
    /**
     * Fixes kind 1 and stores the part as arg2 and the message ref as arg3, matching the casts in
     * that branch.
     */
    constructor(
        viewModel: ChatViewModel,
        message: Ref.ObjectRef<Message>,
        part: MultipartBody.Part
    ) : this(1, viewModel, part, message)

    @Suppress("UNCHECKED_CAST")
    suspend fun invoke(): Any? {
        return when (this.kind) {
            0 -> {
                val viewModel = this.arg1 as ChatViewModel
                // Kind 0 sends the current user as sender with an empty uid, type 64 and two
                // parts, while kind 1 takes sender, uid and type from the message and sends a
                // single part.
                ApiClient.createService(
                    MessageApi::class.java,
                    timeoutSeconds = 60
                ).sendUploadedMessage(
                    viewModel.contact.uid,
                    viewModel.currUser.uid,
                    "",
                    64,
                    false,
                    true,
                    this.arg2 as MultipartBody.Part,
                    this.arg3 as MultipartBody.Part
                )
            }

            1 -> {
                val viewModel = this.arg1 as ChatViewModel
                val message = this.arg3 as Ref.ObjectRef<Message>
                ApiClient.createService(
                    MessageApi::class.java,
                    timeoutSeconds = 60
                ).sendUploadedMessage(
                    viewModel.contact.uid,
                    message.element.senderUid,
                    message.element.uid,
                    message.element.type,
                    viewModel.contact.isGroup,
                    false,
                    this.arg2 as MultipartBody.Part,
                    null
                )
            }

            else -> {
                val key = this.arg1 as String
                ApiClient.createService(
                    CommentApi::class.java
                ).loadComments(
                    key,
                    (this.arg2 as ProfileViewModel3).requestCache[key] as String?,
                    this.arg3 as String,
                    8
                )
            }
        }
    }
}
