/*
 * Sends the requested comments flag to the server on App.ioContext through
 * ApiClient.refreshSession, then copies the server's answer into the profile user and posts it to
 * the LiveData. Any exception instead posts an error whose data is the opposite of the requested
 * flag.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.CommentsApi
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.toggleComments(
    viewModel: ProfileViewModel3,
    liveData: MutableLiveData<Resource<Boolean?>?>,
    enabled: Boolean
) {
    try {
        val result = withContext<Boolean>(App.ioContext) {
            ApiClient.refreshSession {
                ApiClient.createService(CommentsApi::class.java).updateFlag(enabled)
            }
        }
        // The scope may have been cancelled during the IO call; returning here leaves both the
        // profile user and the LiveData untouched.
        if (!isActive) {
            return
        }
        // The server's reply is stored, not the requested value, so the two can differ.
        viewModel.profileUser.commentsEnabled = result
        liveData.setValue(Resource.success(result))
    } catch (e: Exception) {
        // On failure the previous state is handed back so the switch can be reverted
        liveData.setValue(Resource.error<Boolean?>( if (e is BaseLocalizedException)
            e.code
            else 2131952264, e.message, data = !enabled))
    }
}
