package app.profile

import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * ProfileViewModel3.updateComment's work: takes a comment and its replies off the sheet. A removal
 * the confirm dialog asked for (removed false) goes to the server first as an edit to no text
 * (editComment); after a ban from comments (removed true) the server has already acted.
 */
class CommentRemoveTask(private val viewModel: ProfileViewModel3, private val comment: Comment, private val removed: Boolean) {
    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            try {
                if (!removed) withContext(App.ioContext) { ApiClient.refreshSession { editComment(comment.copy()) } }
                val comments = viewModel.comments
                val before = comments.size
                comments.removeAll { it is Comment && (it._id == comment._id || it.replyOf_id == comment._id) }
                viewModel.count -= before - comments.size
                if (comments.isEmpty()) comments.add(ProfileViewModel3.buildHeader(viewModel))
                viewModel.commentsState.value = Resource.success(PagingResult(comments, viewModel.commentsState.value?.data?.hasNext == true))
            } catch (e: Exception) {
                val errorCode = if (e is BaseLocalizedException) e.code else R.string.error__something_went_wrong
                val errorItem = Comment("-2").apply {
                    itemType = -2
                    detailsRes = errorCode
                    details = e.message
                }
                viewModel.commentsState.value = Resource.error(errorCode, e.message, data = PagingResult(listOf(errorItem), false))
            }
        }
    }
}
