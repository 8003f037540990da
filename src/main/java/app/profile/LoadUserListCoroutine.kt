package app.profile

import app.api.ApiClient
import app.api.StartupCoroutine
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import app.errors.BaseLocalizedException
import kotlinx.coroutines.sync.withLock

suspend fun ResourceViewModel.loadUserListCoroutine() {
    // The lock stays held through the catch, so the error state is also published under it.
    mutex.withLock {
        try {
            // Request user list data from the server
            val userList = ApiClient.refreshSession(StartupCoroutine(1, 1, null)) as UserList
            // An empty list gets a single placeholder item
            if (userList.isEmpty()) {
                // The placeholder's uid and itemType are both -5; the error item below uses -2.
                val item = User("-5")
                item.itemType = -5
                item.imageRes = 2131231349
                item.titleRes = 2131952133
                item.detailsRes = 2131952351
                userList.add(item)
            }
            stateLiveData.value = Resource.success(userList)
        }
        catch (e: BaseLocalizedException) {
            // Publish the error together with a list holding one item that carries its message
            val errorList = UserList()
            val item = User("-2")
            item.itemType = -2
            // The error code also serves as the details resource.
            item.detailsRes = e.code
            item.details = e.message
            errorList.add(item)
            stateLiveData.value = Resource.error(e.code, e.message, data = errorList)
        }
    }
}
