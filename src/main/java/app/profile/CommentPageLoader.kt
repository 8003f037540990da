/*
 * Fetches one comment page under the view model's mutex and merges it into the shared comment
 * list. Success publishes the list to commentsState and then advances nextPageToken. Any exception
 * instead publishes a lone error item and leaves the list and cursor unchanged, so calling again
 * retries the same page.
 */
package app.profile

import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import app.api.ApiClient
import app.errors.BaseLocalizedException
import app.setup.ItemMapper
import kotlinx.coroutines.sync.withLock

class CommentPageLoader(private val viewModel: ProfileViewModel3, private val keyword: String?) {
    private fun getErrorCode(e: Throwable): Int {
        return if (e is BaseLocalizedException) e.code else R.string.error__something_went_wrong
    }

    suspend operator fun invoke() {
        viewModel.mutex.withLock {
            try {
                val result = ApiClient.refreshSession { BaseMessageHolder(3, viewModel, keyword).invoke() as retrofit2.Response<PagingResult<Comment>> }
                val loginUser = viewModel.ownerUser
                val comments = viewModel.comments
                if (loginUser != null) {
                    for (c in result.list) {
                        // A comment is deletable by the profile owner or by its author; with no
                        // logged-in user the flag is left untouched.
                        c.deletable = viewModel.isOwner || c.user_id == loginUser._id
                    }
                }
                // First page: start over with an empty list
                if (viewModel.nextPageToken == null) {
                    comments.clear()
                    // An empty first page still gets one header item, so the published list is
                    // never empty.
                    if (result.list.isEmpty()) result.list = listOf(ProfileViewModel3.buildHeader(viewModel))
                }
                // Items for which ItemMapper(1) returns true are dropped before the new page is
                // appended.
                comments.removeAll { ItemMapper(1).invoke(it) == true }
                comments.addAll(result.list)
                // The CommentRef extra is passed only when a keyword was given; otherwise the
                // spread varargs are empty.
                val refs: Array<Any?> = if (keyword != null) arrayOf(CommentRef(keyword, viewModel.profileNotif?.secondTargetId)) else emptyArray()
                viewModel.commentsState.value = Resource.success(PagingResult<Item>(comments, result.hasNext), 0, null, *refs)
                viewModel.nextPageToken = result.nextCursor
            } catch (e: Exception) {
                val errorCode = getErrorCode(e)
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
