/*
 * Expands or collapses replies inside viewModel.comments, editing that list in place and
 * publishing it through commentsState. A comment whose replies value is -2 marks the end of a
 * loaded reply run, and clicking it removes every reply of parentId. Otherwise up to 20 replies
 * are fetched and inserted right after the clicked comment. That comment may be the parent or the
 * last reply of an earlier page. The whole run, network call included, holds viewModel.mutex.
 */
package app.profile

import app.api.ApiClient
import app.api.CommentApi
import com.jalriren.chat.dating.massenger.R
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.sync.Mutex
import java.util.LinkedHashSet

class CommentRepliesLoader(
    private val viewModel: ProfileViewModel3,
    private val parentId: String,
    private val cursor: String?,
    private val commentId: String?
) {
    private val mutex: Mutex = viewModel.mutex

    suspend fun invoke() {
        // The lock is released in finally, which also covers the early return when commentId is
        // not in the list.
        mutex.lock()
        try {
            @Suppress("UNCHECKED_CAST")
            val comments = viewModel.comments as ArrayList<Comment>
            var commentIdx = -1
            for (i in comments.indices) {
                if (commentId == comments[i]._id) {
                    commentIdx = i
                    break
                }
            }
            if (commentIdx == -1) return
            val comment = comments[commentIdx]
            if (comment.replies == -2) {
                //Remove the loaded replies of the parent comment
                val n = comments.size
                comments.removeAll { it.parentId == parentId }
                // For example, 30 items before and 10 after gives 20, which becomes the parent's
                // replies count below.
                var annexDeleted = n - comments.size

                //Locate the parent comment again (because index has probably changed)
                var idx = -1
                // Removal shifts indices, so the parent is searched again; if it is absent no
                // count is restored.
                for (i in comments.indices) {
                    if (comments[i]._id == parentId) {
                        idx = i
                        break
                    }
                }

                //Calculate number of previously loaded replies
                val replies = annexDeleted
                if (idx != -1) comments[idx] =
                    comments[idx].copy(replies = replies)
            } else {
                //Change loading state in UI
                comments[commentIdx] =
                    comment.copy(replies = -1)
                // Republishing with replies = -1 lets the UI show loading; hasNext is carried over
                // from the current state so top-level paging is kept.
                viewModel.commentsState.value =
                    Resource.success(PagingResult<Item>(comments, viewModel.commentsState.value?.data?.hasNext == true))
                //Execute API call
                val result =
                    ApiClient.refreshSession { ApiClient.createService(CommentApi::class.java).loadComments(viewModel.profileUser._id, cursor, parentId, 20) }
                //Get current user
                val currentUser: OwnerUser? = viewModel.ownerUser
                //Set deletable state for each result
                if (currentUser != null) {
                    for (item in result.list) {
                        // A reply is deletable when the viewer owns the profile or wrote it; with
                        // no owner user the flag stays as returned.
                        item.deletable = viewModel.isOwner || currentUser._id == item.user_id
                    }
                }
                // This copies the original comment, not the -1 copy, so the loading marker is
                // cleared to 0.
                comments[commentIdx] = comment.copy(replies = 0)
                if (result.list.isNotEmpty()) {
                    // The last reply carries what remains: 50 replies with 20 returned and more
                    // pages leaves 30 on it, so clicking it loads the next page with its cursor;
                    // with no more pages it gets -2 and becomes the collapse point.
                    if (result.hasNext) result.list[result.list.size - 1].replies =
                        comment.replies - result.list.size else result.list[result.list.size - 1].replies =
                        -2
                }
                comments.addAll(commentIdx + 1, result.list)
                viewModel.requestCache.put(parentId, result.nextCursor)
            }
            //Remove duplicate comments, keeping the first occurrence
            val ids = LinkedHashSet<String?>()
            val iterator = comments.iterator()
            while (iterator.hasNext()) {
                // LinkedHashSet.add returns false for an id already seen, so a later copy is
                // removed: an id at index 3 and 25 keeps index 3.
                if (!ids.add(iterator.next()._id)) iterator.remove()
            }
            // A CommentTarget is attached only when a cursor was given and is spread into
            // Resource.success as trailing arguments.
            val targets = if (cursor != null) {
                arrayOf(CommentTarget(viewModel.profileNotif?.firstTargetId, cursor))
            } else emptyArray()
            viewModel.commentsState.value =
                Resource.success(
                    PagingResult<Item>(comments, viewModel.commentsState.value?.data?.hasNext == true),
                    0, null, *targets
                )
        } catch (e: Exception) {
            val localizedErrMsg = e.message
            var errorMsgRes = R.string.unknown_err
            if (e is BaseLocalizedException) errorMsgRes = e.code
            // On failure the published data becomes one placeholder item of type -2 holding the
            // error resource and message, not the comment list.
            val item: Item = Comment("-2")
            item.itemType = -2
            item.detailsRes = errorMsgRes
            item.details = e.message
            viewModel.commentsState.setValue(
                Resource.error(
                    errorMsgRes,
                    localizedErrMsg,
                    data = PagingResult<Item>(listOf(item))
                )
            )
        } finally {
            mutex.unlock()
        }
    }
}

// A reply's parent comment id under the name the removal above reads.
private val Comment.parentId: String? get() = replyOf_id
