package app.profile

import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import errors.RequestException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.UUID

class SendCommentCoroutine(val viewModel: ProfileViewModel3, val content: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val mutex = vm.commentMutex
        // Serialises sends so the index-0 insert and the later replace are not interleaved by
        // another send. The finally always unlocks, including on early return.
        mutex.lock()
        try {
            val userRef = vm.ownerUser()
            val commentsList = vm.comments
            // Throws when there is no owner user. That exception is outside the inner catch and
            // propagates.
            userRef!!
            val commentRef = Ref.ObjectRef<Comment>()
            // Optimistic entry with a random UUID and time -1 until the server reply replaces
            // them.
            commentRef.element = Comment(UUID.randomUUID().toString(), userId = vm.user._id, senderId = userRef._id, uid = userRef.uid, details = userRef.name, imageUrl = if (userRef.avatars.isNotEmpty()) userRef.avatars[0] else "", senderRank = userRef.rank, senderRankName = userRef.rankName, senderRankColor = userRef.rankColor, senderCrownRatio = userRef.crownRatio, contentText = content.trim(), replies = 0, attributes = 0, time = -1L, isError = false, isReplied = true)
            try {
                // A lone entry whose itemType is not -1 is dropped rather than kept above the new
                // comment.
                if (commentsList.size == 1 && commentsList[0].itemType != -1) {
                    commentsList.clear()
                }
                commentsList.add(0, commentRef.element)
                val _comments = vm.mutableComments
                val result = PagingResult(commentsList, _comments.value?.data?.hasNext == true)
                _comments.i(Resource.success(result, args = *arrayOf(CommentAdded(commentRef.element._id, null))))
                val fullRef = withContext(App.ioContext, FetchCommentCoroutine(commentRef)) as Comment
                // After cancellation the optimistic entry stays, and commentCount is not
                // increased.
                if (!scope.isActive) {
                    return
                }
                commentRef.element = commentRef.element.copy(
                    _id = fullRef._id,
                    time = fullRef.time,
                    isRated = true
                )
                vm.comments.set(0, commentRef.element)

                val setAck = PagingResult(vm.comments, _comments.value?.data?.hasNext == true)
                _comments.i(Resource.success(setAck))
                vm.commentCount++
            } catch (e: Exception) {
                e.printStackTrace()
                val code = (e as? RequestException)?.code ?: R.string.error
                val errorComment = Comment("-2")
                errorComment.itemType = -2
                errorComment.detailsRes = code
                errorComment.details = e.message
                val _comments = vm.mutableComments
                val errorData = PagingResult(listOf(errorComment))
                val errorStatusDown = Resource.error(code, e.message, data = errorData)

                _comments.i(errorStatusDown)
            }
        } finally {
            mutex.unlock()
        }
    }
}
