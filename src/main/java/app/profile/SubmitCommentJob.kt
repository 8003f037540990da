/*
 * Submits a comment with the given text while holding the profile view model's mutex, and posts
 * success or a localized error to the status LiveData. The BaseMessageHolder request only runs
 * inside the lambda that ApiClient.refreshSession invokes. Exceptions other than
 * BaseLocalizedException propagate after the mutex is unlocked.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import retrofit2.Response

class SubmitCommentJob(
    private val viewModel: ProfileViewModel3,
    private val status: MutableLiveData<Resource<Unit>>,
    private val comment: Comment,
    private val text: String
) {
    suspend fun invokeSuspend() {
        val mutex = viewModel.mutex
        mutex.lock()
        try {
            val request = BaseMessageHolder(comment, text, null, 7)
            // The cast to Response<Any> is unchecked, so a result that is not a Response fails
            // only at this cast.
            ApiClient.refreshSession { request.invoke() as Response<Any> }
            status.value = Resource.success(Unit)
        } catch (e: BaseLocalizedException) {
            status.value = Resource.error(e.code, e.message, *e.args)
        } finally {
            mutex.unlock()
        }
    }
}
