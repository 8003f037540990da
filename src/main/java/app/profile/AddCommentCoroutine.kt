/*
 * Adds a reply to the comments list before the server confirms it, then swaps in the server's id
 * and time once the send succeeds. Everything runs while holding the view model's mutex, so calls
 * of addReply run one at a time. The reply is built from the owner user and the target comment and
 * inserted right after the target. The updated list is published through commentsState, and
 * sendComment is then called on the app-wide scope. Any exception is logged and turned into an
 * error state that holds a single error row.
 */
package app.profile

import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref.ObjectRef
import java.util.UUID

/** The comments sheet's view model, as addReply's first-commit receiver names it. */
typealias CommentsViewModel = ProfileViewModel3

/**
 * The coroutineScope argument is not used to send the reply. It is only checked after the send, to
 * decide whether the list should still be updated.
 */
suspend fun CommentsViewModel.addReply(
    coroutineScope: CoroutineScope,
    comment: Comment,
    text: String,
) {
    // The lock is taken before the try and released in the finally. It stays held across the
    // network call, so a second reply waits for the first to finish.
    mutex.lock()
    var index = -1
    try {
        val ownerUser = getOwnerUser()
        try {
            // If there is no owner user, a default OwnerUser supplies the author fields.
            val localOwnerUser = ownerUser ?: OwnerUser()
            val tmpCommentRef = ObjectRef<Comment?>()

            // Convert values and create comment
            val idThread =
                if (comment.replyOf_id.isNullOrEmpty())
                    // Replies always point to the top-level comment of their thread. Replying to A
                    // (no replyOf_id) gives A, and replying to B (replyOf_id = A) also gives A.
                    comment._id
                else
                    comment.replyOf_id
            val commentStr = text.toString().trim()
            // This random id marks the unsent reply and serves as its scroll anchor until the
            // server id replaces it.
            val newRandId = UUID.randomUUID().toString()
            tmpCommentRef.element = Comment(
                _id = newRandId,
                replyOf_id = idThread,
                profileUser_id = profileUser._id,
                user_id = localOwnerUser._id,
                userUid = localOwnerUser.uid,
                userName = localOwnerUser.name,
                userAvatar = if (localOwnerUser.avatars.isNotEmpty()) localOwnerUser.avatars[0] else "",
                userRank = localOwnerUser.rank,
                userRankName = localOwnerUser.rankName,
                userRankColor = localOwnerUser.rankColor,
                userCrownRatio = localOwnerUser.crownRatio,
                text = commentStr,
                0,
                0,
                -1L,
                false,
                deletable = true,
            )

            // If position 0 is our Init item, clear it
            if (comments.size == 1 && comments[0].itemType != -1) comments.clear()

            // Find the comment where we should put it
            index = comments.indexOfFirst { it is Comment && it._id == comment._id }

            // Comment not found?
            if (index == -1) {
                // This error row has id "-2" and itemType -2. It becomes the only item in the
                // published data.
                val errItem = Comment(_id = "-2").apply {
                    itemType = -2
                    detailsRes = R.string.error_send_message
                    details = "Error: index=$index"
                }
                commentsState.value = Resource.error(
                    R.string.error_send_message,
                    "Error: index=$index",
                    data = PagingResult<Item>(listOf(errItem)),
                )
                // Returning here still runs the finally block, so the mutex is released and
                // nothing has been inserted.
                return
            }

            // Manage some cases
            if (comment.replies == 0) {
                // This stores an unchanged copy of the target at the same position.
                comments[index] = (comments[index] as Comment).copy()

                // Top-level comment whose next item is not one of its replies
                if (comment.replyOf_id.isNullOrEmpty()
                    && comments.size > index + 1
                    && (comments[index + 1] as? Comment)?.replyOf_id != comment._id
                ) {
                    // This case applies only when an item follows the target and is not one of its
                    // replies. If the target is the last item, replies keeps the value it was
                    // constructed with.
                    tmpCommentRef.element!!.replies = -2
                }
            } else {
                // The target's reply count moves to the new reply. A target with 3 replies becomes
                // 0, and the new comment carries 3.
                comments[index] = (comments[index] as Comment).copy(replies = 0)

                // Move the replies count to the new comment
                tmpCommentRef.element!!.replies = comment.replies
            }

            // Add our fake comment
            comments.add(index + 1, tmpCommentRef.element!!)

            // Update UI
            with(PagingResult<Item>(comments, commentsState.value?.data?.hasNext == true)) {
                // The hasNext flag from the previous state is kept. The CommentAnchor with
                // newRandId lets the UI locate the inserted reply.
                commentsState.value = Resource.success(
                    data = this,
                    args = *arrayOf(CommentAnchor(null, newRandId)),
                )
            }

            // Send it to server
            val sentComment = withContext(App.appScope.coroutineContext) { sendComment(tmpCommentRef, comment) }

            // Check if user is still present
            if (coroutineScope.isActive) {
                // Replace our comment
                tmpCommentRef.element = tmpCommentRef.element!!.copy(
                    _id = sentComment._id,
                    time = sentComment.time,
                    hasFade = true,
                )
                // This write assumes the reply is still at index + 1, right where it was inserted.
                // Only the id and time change, and hasFade is set.
                comments[index + 1] = tmpCommentRef.element!!

                // The list is published again, this time without an anchor.
                commentsState.value = Resource.success(
                    PagingResult<Item>(comments, commentsState.value?.data?.hasNext == true),
                )
                // The count only grows when the send succeeded and the caller's scope is still
                // active.
                count++
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Try to create an error resource
            var errorRes = R.string.error_send_message
            // A BaseLocalizedException supplies its own message resource through code. Any other
            // exception falls back to error_send_message.
            if (ex is BaseLocalizedException) errorRes = ex.code
            val errorEntry = Comment(_id = "-2").apply {
                itemType = -2
                detailsRes = errorRes
                details = ex.message
            }

            // Send error after request
            commentsState.value = Resource.error(
                errorRes,
                ex.message,
                data = PagingResult<Item>(listOf(errorEntry)),
            )
        }
    } finally {
        // The unlock runs on every exit: normal completion, early return and handled exceptions.
        mutex.unlock()
    }
}
