/*
 * Runs CommentRequestLambda inside ApiClient.refreshSession, then passes Resource.success(true) to
 * result.i, or passes Resource.error with the exception's code, message and args when a
 * BaseLocalizedException is thrown.
 */
package app.profile

import androidx.lifecycle.MutableLiveData as E_2
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import java.util.ArrayList

/** Submits a comment and posts the outcome to [result]. */
internal class CommentSubmitLambda(val result: E_2<Resource<Boolean>>, val flag: Boolean, val items: ArrayList<*>, val index: Int, val comment: Comment, val text: String, val extraText: String) {
    suspend operator fun invoke() {
        try {
            ApiClient.refreshSession { CommentRequestLambda(flag, items, index, comment, text, extraText)() }
            // Reached only when the request did not throw; exceptions of other types propagate to
            // the caller.
            result.i(Resource.success(true))
        } catch (e: BaseLocalizedException) {
            result.i(Resource.error(e.code, e.message, *e.args))
        }
    }
}
