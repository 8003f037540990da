/*
 * Saves the profile via CityUserSearchCoroutine, then spreads the returned OwnerUser into the view
 * model, the stored session user and the profile LiveData. Finally it reports success or a
 * localized error on liveData. Because it is a suspend CoroutineScope function, an instance can be
 * handed straight to launch.
 */
package app.profile

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.core.AppPrefs
import app.core.SessionManager
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

class SaveOwnerUserCoroutine(
    val owner: PlacesViewModel,
    val liveData: MutableLiveData<Resource<OwnerUser>>,
    val firstName: String,
    val lastName: String,
    val male: Boolean,
    val age: Int,
    val city: City,
    val bio: String
) : suspend CoroutineScope.() -> Unit {
    /** Run as a coroutine block (EditProfileClickListener launches it). */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        try {
            // Only a BaseLocalizedException reaches the catch. Any other exception escapes the
            // coroutine, and liveData is then never set.
            val ownerUser = ApiClient.refreshSession(
                CityUserSearchCoroutine(owner, firstName, lastName, male, age, city, bio)::invoke
            )
            // If getOwnerUser returns null, this step is skipped; otherwise only its user field is
            // replaced.
            owner.getOwnerUser()?.user = ownerUser.user
            // Fields are copied into the existing session object rather than replacing it, then
            // persisted. With no current user, nothing is saved.
            SessionManager.currentUser()?.let { user ->
                user.user = ownerUser.user
                user.age = ownerUser.age
                user.cityId = ownerUser.cityId
                user.cityName = ownerUser.cityName
                user.stateId = ownerUser.stateId
                user.stateName = ownerUser.stateName
                user.showStore = ownerUser.showStore
                user.showPvLock = ownerUser.showPvLock
                user.pvLock = ownerUser.pvLock
                user.pvPhotoLock = ownerUser.pvPhotoLock
                user.pvTextLock = ownerUser.pvTextLock
                user.pvRequestLock = ownerUser.pvRequestLock
                SessionManager.save(user)
            }
            // The "loggedChat" flag is set only after the updateProfile path, not after
            // editProfile.
            if (owner.isChangingName) {
                AppPrefs.prefs.edit {
                    putBoolean("loggedChat", true)
                }
            }
            // This runs only when mutableProfile already holds data. The profile is changed in
            // place and re-wrapped as success, so observers are notified even if the previous
            // state was loading or error.
            owner.mutableProfile.value?.let { res ->
                res.data?.let { profile ->
                    profile.user = ownerUser
                    owner.mutableProfile.value = Resource.success(profile)
                }
            }
            // LiveData allows setValue only on the main thread, so this must run on a main-thread
            // dispatcher.
            liveData.value = Resource.success(ownerUser)
        } catch (e: BaseLocalizedException) {
            liveData.value = Resource.error(e.code, e.message, *e.args)
        }
    }
}
