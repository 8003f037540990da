/*
 * Sends a like toggle for the viewed profile and posts the server's resulting liked state. It then
 * mirrors that state into the cached profile LiveData by setting user.liked and moving the like
 * count by one.
 */
package app.profile

import app.api.ApiClient
import app.errors.BaseLocalizedException
import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource

internal class ToggleLikeTask(
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val viewModel: ProfileViewModel2
) {
    suspend fun invoke() {
        val access = this.viewModel.getMutableProfile()
        try {
            val z: Boolean = ApiClient.executeCall { viewModel.likeProfile() }
            liveData.value = Resource.success(java.lang.Boolean.valueOf(z))
            val value = access.value
            if (value != null) {
                val profile = value.data
                if (profile != null) {
                    profile.user.liked = z
                    val user = profile.user
                    val j = user.likes
                    // The count follows the returned state: likes 7 becomes 8 when z is true and 6
                    // when it is false.
                    user.likes = j + if (z) 1 else -1
                    access.value = Resource.success(profile)
                }
            }
        } catch (e2: Exception) {
            // Any exception becomes an error Resource, using the exception's own code only for
            // BaseLocalizedException.
            liveData.value = Resource.error(
                if (e2 is BaseLocalizedException) e2.code else R.string.error_unknown,
                e2.message)
        }
    }
}
