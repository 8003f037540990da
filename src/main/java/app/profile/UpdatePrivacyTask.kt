/*
 * Sends a privacy-lock change of the given type while holding the repository's mutex. It copies
 * the returned showPvLock and pvRequestLock onto the current session user, saves that user, then
 * posts success, or the exception's code, message and args.
 */
package app.profile

import app.api.ApiClient
import app.core.SessionManager
import app.errors.BaseLocalizedException
import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.CoroutineScope

internal class UpdatePrivacyTask(
    private val repository: UserViewModel,
    private val liveData: MutableLiveData<Resource<Boolean>>,
    private val type: Byte
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val mutex = this.repository.mutex
        // Locking serializes this task with other holders of the same mutex, and the unlock in
        // finally releases it even when the call throws.
        mutex.lock()
        try {
            val ownerUser = ApiClient.executeCall { ServiceCallCoroutine(2, type).invokeSuspend() }
            val currentUser = SessionManager.currentUser()
            if (currentUser != null) {
                currentUser.showPvLock = ownerUser.showPvLock
                currentUser.pvRequestLock = ownerUser.pvRequestLock
                SessionManager.save(
                    currentUser
                )
            }
            this.liveData.value = Resource.success(java.lang.Boolean.TRUE)
        } catch (e: BaseLocalizedException) {
            this.liveData.value = Resource.error(
                e.code,
                e.message,
                *e.args)
        } finally {
            mutex.unlock()
        }
    }
}
