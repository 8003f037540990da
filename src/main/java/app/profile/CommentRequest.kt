package app.profile

import com.jalriren.chat.dating.massenger.model.entity.Comment
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * A comment's server call for RetrofitClient.request, by kind: 0 sends the comment the holder
 * carries (FetchCommentCoroutine). d is the lambda's own field and is not read.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CommentRequest(holder: Ref.ObjectRef<Comment>, d: Any?, kind: Int): suspend () -> Response<Comment> = {
    sendComment(holder)
}
