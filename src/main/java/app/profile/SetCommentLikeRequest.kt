package app.profile

import app.api.ApiClient
import app.api.CommentApi
import com.jalriren.chat.dating.massenger.model.entity.Comment

internal suspend fun setCommentLikeRequest(comment: Comment?, viewModel: ProfileViewModel3?): Any? {
    // A null comment sends a null id and like flag.
    return ApiClient.refreshSession {
        ApiClient.createService(CommentApi::class.java).setLike(comment?._id, comment?.liked)
    }
}
