/*
 * Toggles a comment's like under the view model's mutex. It sends the request on App.ioContext and
 * then patches the matching entry in the shared comment list. The returned Boolean becomes the new
 * liked state, and the state is republished only if the comment is still listed. Any exception
 * replaces the shown list with one error item.
 */
package app.profile

import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import app.errors.BaseLocalizedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class LikeCommentAction(private val viewModel: ProfileViewModel3, private val targetComment: Comment) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.mutex.withLock {
            try {
                val newLiked = withContext(App.ioContext) {
                    setCommentLikeRequest(targetComment, viewModel)
                } as Boolean
                // If the caller's scope was cancelled during the request, return without touching
                // the list or the state.
                if (!scope.isActive) return
                // The count moves by one from targetComment's own value: with 5 likes, newLiked
                // true gives 6 and false gives 4.
                val updatedComment = targetComment.copy(
                    likes = if (newLiked) targetComment.likes + 1 else targetComment.likes - 1,
                    liked = newLiked
                )
                val comments = viewModel.comments
                // Replace the modified Comment in the list
                val index = comments.indexOfFirst { it is Comment && it._id == updatedComment._id }
                if (index != -1) {
                    val oldComment = comments[index] as Comment
                    // Only likes and liked are copied onto the listed entry, so its other fields
                    // keep their current values.
                    comments[index] = oldComment.copy(
                        likes = updatedComment.likes,
                        liked = updatedComment.liked
                    )
                    // hasNext is kept from the current state, or is false when there is no state.
                    viewModel.commentsState.value = Resource.success(
                        PagingResult(comments, viewModel.commentsState.value?.data?.hasNext == true)
                    )
                }
            } catch (e: Exception) {
                val errorCode = if (e is BaseLocalizedException) e.code else R.string.error__something_went_wrong
                // Single placeholder item that carries the error into the list
                val errorItem = Comment("-2").apply {
                    itemType = -2
                    detailsRes = errorCode
                    details = e.message
                }
                viewModel.commentsState.value = Resource.error(
                    errorCode,
                    e.message,
                    data = PagingResult(listOf(errorItem), false)
                )
            }
        }
    }
}
