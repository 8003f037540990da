/*
 * Posts a new comment optimistically. A local Comment is put at the top of the view model's list
 * and shown. It is then sent to the server, and the shown entry is either updated with the
 * server's id and time or removed on failure. commentMutex is held for the whole send, so
 * concurrent sends run one after another. Their list edits and commentCount updates never
 * interleave.
 */
package app.profile

import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Item
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.UUID

class SendCommentCoroutine(val viewModel: ProfileViewModel3, val content: String) : suspend (CoroutineScope) -> Unit {

    /** The form CommentClickListener constructs (a trailing completion, always null there). */
    constructor(viewModel: ProfileViewModel3, content: String, completion: Continuation<*>?) : this(viewModel, content)

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val mutex = vm.commentMutex
        mutex.lock()
        try {
            val userRef = vm.ownerUser()
            val commentsList = vm.comments
            // A missing owner throws here, before the list is touched; the finally still releases
            // the mutex.
            userRef!!
            val commentRef = Ref.ObjectRef<Comment>()
            // The local id is a random UUID and time is -1 until the server answers; the avatar
            // falls back to an empty string when the owner has none.
            commentRef.element = Comment(UUID.randomUUID().toString(), profileUser_id = vm.profileUser._id, user_id = userRef._id, userUid = userRef.uid, userName = userRef.name, userAvatar = if (userRef.avatars.isNotEmpty()) userRef.avatars[0] else "", userRank = userRef.rank, userRankName = userRef.rankName, userRankColor = userRef.rankColor, userCrownRatio = userRef.crownRatio, text = content.trim(), replies = 0, likes = 0, time = -1L, liked = false, deletable = true)
            try {
                // A single entry whose itemType isn't -1 is dropped before the insert; a lone -1
                // entry or a list of two or more is kept.
                if (commentsList.size == 1 && commentsList[0].itemType != -1) {
                    commentsList.clear()
                }
                commentsList.add(0, commentRef.element)
                val _comments = vm.mutableComments
                // hasNext is carried over from the current value, and is false when there is none.
                val result = PagingResult<Item>(commentsList, _comments.value?.data?.hasNext == true)
                _comments.value = Resource.success(result, 0, null, CommentRef(commentRef.element._id, null))
                // sendComment runs on App.ioContext inside ApiClient.refreshSession; its result
                // supplies the server id and time.
                val fullRef = withContext(App.ioContext) { ApiClient.refreshSession { sendComment(commentRef) } }
                if (!scope.isActive) {
                    return
                }
                commentRef.element = commentRef.element.copy(
                    _id = fullRef._id,
                    time = fullRef.time,
                    hasFade = true
                )
                // Index 0 still holds the local comment here, since other sends wait on the mutex
                // before inserting.
                vm.comments.set(0, commentRef.element)

                val setAck = PagingResult<Item>(vm.comments, _comments.value?.data?.hasNext == true)
                _comments.value = Resource.success(setAck)
                vm.commentCount++
            } catch (e: Exception) {
                e.printStackTrace()
                commentsList.remove(commentRef.element)
                val code = (e as? BaseLocalizedException)?.code ?: R.string.error__something_went_wrong
                val errorComment = Comment("-2")
                errorComment.itemType = -2
                errorComment.detailsRes = code
                errorComment.details = e.message
                val _comments = vm.mutableComments
                val errorData = PagingResult<Item>(listOf(errorComment))
                val errorStatusDown = Resource.error(code, e.message, data = errorData)

                _comments.value = errorStatusDown
            }
        } finally {
            mutex.unlock()
        }
    }
}
