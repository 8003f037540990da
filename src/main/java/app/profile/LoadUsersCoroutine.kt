package app.profile

import app.api.ApiClient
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
