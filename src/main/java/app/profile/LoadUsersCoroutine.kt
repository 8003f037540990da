package app.profile

import app.api.ApiClient
import androidx.lifecycle.MutableLiveData
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList

suspend fun ChatViewModel.loadUsersCoroutine(uid: String) {
    try {
        val callable = BaseMessageHolder(this, uid, null, 0)
        val entities = ApiClient.refreshSession { callable.invoke() as retrofit2.Response<List<*>> }

        resourceState.value = Resource.success(entities)
    } catch (e: BaseLocalizedException) {
        val msg: String? = e.message
        // On failure observers get one placeholder User whose id and itemType are both -2,
        // alongside the error code and message.
        val list: UserList = UserList()
        val listItem = User("-2")
        listItem.itemType = -2
        list.add(listItem)

        resourceState.value = Resource.error(e.code, msg, data = list)
    }
}

/**
 * UserViewModel.loadItems' task: blocks the selected users (block true) or unblocks them, as
 * BlockContactCoroutine does; the result carries the new block state (the selection menu's block
 * confirm, the unblock of an already blocked selection).
 */
class LoadUsersCoroutine(
    private val viewModel: UserViewModel,
    private val result: MutableLiveData<Resource<Any>>,
    private val items: List<Any>,
    private val block: Boolean
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun invoke() =
        BlockContactCoroutine(viewModel, result as MutableLiveData<Resource<Boolean>>, items as List<Item>, block)
}
