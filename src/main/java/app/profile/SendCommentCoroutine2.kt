/*
 * Sends the pending reply through a BaseMessageHolder inside ApiClient.refreshSession and returns
 * the Comment from the response.
 */
package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Comment
import kotlin.jvm.internal.Ref.ObjectRef

suspend fun sendComment(
    tmpCommentRef: ObjectRef<Comment?>,
    comment: Comment,
): Comment {
    val unique = BaseMessageHolder(
        1, tmpCommentRef,
        comment
    )
    return ApiClient.refreshSession { unique.invoke() as retrofit2.Response<Comment> }
}
