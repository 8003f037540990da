/*
 * Runs a startup request under the session refresher, then removes the first avatar of the profile
 * already held in resultLiveData. The shortened list is written to the contact, the saved owner
 * user and the profile, and the profile is republished. The view model's lock is held across the
 * whole sequence and released in finally, even when an error is reported.
 */
package app.profile

import app.api.ApiClient
import app.api.StartupCoroutine
import app.core.SessionManager
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource

class ProfileAvatarLoader(private val viewModel: ProfileViewModel) {
    suspend fun load() {
        val lock = viewModel.lock
        lock.lock()
        try {
            ApiClient.refreshSession(StartupCoroutine(1, 5, null))
            val c = viewModel.contact
            val resource = viewModel.resultLiveData.value
            val profile = resource?.data
            if (profile != null) {
                c.user = profile.user.user
                // The list is copied, so removing the first entry leaves profile.user.avatars
                // unchanged until it is reassigned below.
                val avatars = ArrayList(profile.user.avatars)
                // An empty avatar list, or a null profile, means nothing is changed and
                // mutableProfile keeps its old value.
                if (avatars.size > 0) {
                    avatars.removeAt(0)
                    c.avatars = avatars
                    SessionManager.getOwnerUser()?.let {
                        it.avatars = avatars
                        SessionManager.serialize(it)
                    }
                    profile.user.avatars = avatars
                    viewModel.mutableProfile.value = Resource.success(profile)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (e is BaseLocalizedException) {
                viewModel.mutableProfile.value = Resource.error(e.code, e.message, *e.args)
            } else {
                // Errors without a localized code fall back to the generic network_error string.
                viewModel.mutableProfile.value = Resource.error(R.string.network_error)
            }
        } finally {
            lock.unlock()
        }
    }
}
