package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.UserApi
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import retrofit2.Response
import app.chat.sync.ChatSocketHandler
import app.db.ContactDao
import app.error.ApiException
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.sync.withLock

internal suspend fun BlockContactCoroutine(
    this_: UserViewModel,
    blockState: MutableLiveData<Resource<Boolean>>,
    contacts: List<Item>,
    block: Boolean,
) {
    this_.mutex.withLock {
        // All selected users go in a single request.
        val userIds = contacts.map { it.uniqueId }
        try {
            val blocked: Boolean = ApiClient.refreshSession {
                suspendCoroutineUninterceptedOrReturn<Response<Boolean>> { ApiClient.createService(UserApi::class.java).blockUsers(userIds, block, it) }
            }
            // Requires a non-empty list; the first item, when a Contact, is updated as given.
            val item = contacts[0]
            if (item is Contact) {
                item.blocked = blocked
                ChatSocketHandler.updateContact(item)
            }
            // Every stored contact with these uids takes the new state (a selection of several, or
            // the Users of the blocked users screen).
            for (stored in ContactDao.getByUids(userIds.toTypedArray())) {
                if (stored.blocked == blocked) continue
                stored.blocked = blocked
                ChatSocketHandler.updateContact(stored)
            }
            // postValue allows posting from a background dispatcher.
            blockState.postValue(Resource.success(blocked))
        } catch (e: ApiException) {
            blockState.postValue(Resource.error(e.code, e.message, *e.args))
        }
    }
}
