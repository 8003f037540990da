package app.profile

import app.api.ApiClient
import app.api.CommentsApi
import com.jalriren.chat.dating.massenger.model.entity.Comment

internal suspend fun setCommentLikeRequest(comment: Comment?, viewModel: ProfileViewModel3?): Any? {
    // A null comment sends a null id and like flag.
    return ApiClient.refreshSession {
        ApiClient.createService(CommentsApi::class.java).setLike(comment?.id, comment?.isLiked)
    }
}

// The comment's id and like flag under the names the call above reads.
private val Comment.id: String get() = _id
private val Comment.isLiked: Boolean get() = liked
