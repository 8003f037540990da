/*
 * Sends a new pv lock mode through ServiceCallCoroutine variant 0 while holding the privacy view
 * model's mutex. It then copies the server's showPvLock and pvLock values into the session's
 * current user and saves that user.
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

class UpdatePvLockCoroutine(private val viewModel: PrivacyViewModel, private val result: MutableLiveData<Resource<Any>>, private val mode: Byte) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.mutex.withLock {
      try {
        val ownerUser = ApiClient.executeCall { ServiceCallCoroutine(0, mode).invokeSuspend() } as OwnerUser
        // With no current user nothing is copied or saved, yet success is still posted.
        SessionManager.currentUser()?.apply { showPvLock = ownerUser.showPvLock; pvLock = ownerUser.pvLock }?.also { SessionManager.save(it) }
        result.postValue(Resource.success(true))
      } catch (e: BaseLocalizedException) { result.postValue(Resource.error(e.code, e.message, *e.args)) }
    }
  }
}
