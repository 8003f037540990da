/*
 * Removes the avatar at the given index from the current user's avatar list. It first runs a
 * request built from that index through ApiClient.refreshSession, then edits and saves the stored
 * user and publishes the new list, or an error, through the shared LiveData.
 */
package app.profile

import app.api.ApiClient
import app.core.SessionManager
import app.errors.BaseLocalizedException
import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

class AvatarRemoveTask(
    private val result: MutableLiveData<Resource<List<String>>>,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ApiClient.refreshSession(IntRequestCoroutine(position))
        } catch (e: Exception) {
            emitError(e)
            // Returning here means a failed server call never touches the locally saved user.
            return
        }

        // A null current user publishes nothing, while a bad index or an immutable list is
        // reported through emitError.
        try {
            SessionManager.currentUser()?.let { user ->
                (user.avatars as MutableList<String>).removeAt(position)
                SessionManager.save(user)
                result.value = Resource.success(user.avatars)
            }
        } catch (e: Exception) {
            emitError(e)
        }
    }

    private fun emitError(e: Exception) {
        result.value =
            if (e is BaseLocalizedException) {
                Resource.error(e.code, e.message, *e.args)
            } else {
                Resource.error(R.string.failure_database_error, null)
            }
    }
}
