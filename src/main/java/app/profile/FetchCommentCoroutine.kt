/*
 * Wraps one comment fetch as a suspend function value: invoking it sends CommentRequest(resultRef,
 * null, 0) through RetrofitClient and returns whatever that call returns.
 */
package app.profile

import api.RetrofitClient
import com.jalriren.chat.dating.massenger.model.entity.Comment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FetchCommentCoroutine(val resultRef: Ref.ObjectRef<Comment>) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return RetrofitClient.request(CommentRequest(resultRef, null, 0))
    }
}
