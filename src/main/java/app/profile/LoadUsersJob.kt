/*
 * Turns a mixed list of items into User entities and sends them through ApiClient.refreshSession
 * while holding the user view model's mutex. Success or a BaseLocalizedException ends up in the
 * status LiveData. The lock is released in every case.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User

class LoadUsersJob(
    private val viewModel: UserViewModel,
    private val status: MutableLiveData<Resource<Unit>>,
    private val users: List<Item>
) {
    suspend fun invokeSuspend() {
        val mutex = viewModel.mutex
        mutex.lock()
        try {
            // Mapping keeps the list's size and order: a User passes through, a Contact gives its
            // user, and any other item becomes a new User(). For [User a, Contact c, Item x] the
            // result is [a, c.user, User()].
            val entities = users.map {
                when (it) {
                    is User -> it
                    is Contact -> it.user
                    else -> User()
                }
            }
            val request = ServiceFetchTask(1, ArrayList<Any?>(entities))
            // The lambda casts the task's result to a Retrofit Response; the request only runs
            // when refreshSession invokes it.
            ApiClient.refreshSession { request.invoke() as retrofit2.Response<out Any> }
            status.value = Resource.success(Unit)
        } catch (e: BaseLocalizedException) {
            status.value = Resource.error(e.code, e.message, *e.args)
        } finally {
            mutex.unlock()
        }
    }
}
