/*
 * Runs one request for a list of items while holding the user view model's mutex and reports the
 * outcome through the status LiveData. A BaseLocalizedException becomes an error resource. Any
 * other exception propagates, and the finally block still releases the lock.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource

class FetchListJob(
    private val viewModel: UserViewModel,
    private val status: MutableLiveData<Resource<Unit>>,
    private val items: List<Item>
) {
    suspend fun invokeSuspend() {
        val mutex = viewModel.mutex
        // Locking before the try keeps the finally block from unlocking a mutex this job never
        // acquired.
        mutex.lock()
        try {
            val request = SuspendTask(items, null, 12)
            ApiClient.refreshSession(request)
            status.value = Resource.success(Unit)
        } catch (e: BaseLocalizedException) {
            // Passes the exception's code, message and spread args into the error resource.
            status.value = Resource.error(e.code, e.message, *e.args)
        } finally {
            mutex.unlock()
        }
    }
}
