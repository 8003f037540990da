package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource

/**
 * ChangeName's save: sends the name, bio and the third flag, stores the owner user the server answers,
 * lets the account chat (loggedChat) and posts the outcome to liveData.
 */
suspend fun ObservableListHolder.updateName(name: String, bio: String, isNicknameVisible: Boolean) {
    try {
        val owner = ApiClient.refreshSession {
            ApiClient.createService(AuthApi::class.java).updateName(name, bio, isNicknameVisible)
        }
        owner.id = OwnerUser.ID_CURR_USER
        ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(owner)
        AppPrefs.prefs.edit().putBoolean("loggedChat", true).apply()
        liveData.postValue(Resource.success(owner))
    } catch (e: BaseLocalizedException) {
        liveData.postValue(Resource.error<Any>(e.code, e.message, *e.args))
    }
}
