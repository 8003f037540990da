/*
 * Sends a new photo lock mode through ServiceCallCoroutine variant 1 under the privacy view
 * model's mutex. It then copies showPvLock and pvPhotoLock from the returned owner into the
 * current session user and saves it.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.core.SessionManager
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

class UpdatePvPhotoLockCoroutine(private val viewModel: PrivacyViewModel, private val result: MutableLiveData<Resource<Any>>, private val mode: Byte) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.mutex.withLock {
      try {
        val ownerUser = ApiClient.executeCall { ServiceCallCoroutine(1, mode).invokeSuspend() } as OwnerUser
        // showPvLock is refreshed here as well, so a photo lock change can alter that shared
        // value.
        SessionManager.currentUser()?.apply { showPvLock = ownerUser.showPvLock; pvPhotoLock = ownerUser.pvPhotoLock }?.also { SessionManager.save(it) }
        // Failures post the exception's code, message and format arguments instead.
        result.postValue(Resource.success(true))
      } catch (e: BaseLocalizedException) { result.postValue(Resource.error(e.code, e.message, *e.args)) }
    }
  }
}
