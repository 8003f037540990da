/*
 * Holds a user list in _status, seeded with a loading Resource containing one -3 placeholder user,
 * and starts loadUserListCoroutine on the view model's dispatcher as soon as it is built. Each
 * block or unblock action gets its own LiveData, returned at once.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import com.jalriren.chat.dating.massenger.model.entity.Item
import kotlinx.coroutines.launch

class ResourceViewModel : UserViewModel() {

    val _status: MutableLiveData<Resource<UserList>>
    val stateLiveData: MutableLiveData<Resource<UserList>>

    init {
        val list = UserList()
        val user = User("-3")
        user.itemType = -3
        list.add(user)
        _status = MutableLiveData(Resource.loading(list))
        // stateLiveData is the same object as _status.
        stateLiveData = _status
        loadInitial()
    }

    /** The owner user (observeUser) under the name BlockUsersActivity observes. */
    fun getEvents() = observeUser()

    fun loadInitial() {
        viewModelScope.launch(dispatcher) {
            loadUserListCoroutine()
        }
    }

    /** Blocks or unblocks the given users; the result carries the new block state. */
    fun updateBlocked(list: List<Item>, block: Boolean): MutableLiveData<Resource<Boolean>> {
        // The caller gets this LiveData at once in the loading state; it is handed to
        // BlockContactCoroutine together with the items and the block flag.
        val liveData = MutableLiveData<Resource<Boolean>>(Resource.loading())
        viewModelScope.launch(dispatcher) { BlockContactCoroutine(this@ResourceViewModel, liveData, list, block) }
        return liveData
    }
}
