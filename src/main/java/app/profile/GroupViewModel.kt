package app.profile

import androidx.lifecycle.E_2
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.UserList
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlinx.coroutines.launch

open class GroupViewModel(savedStateHandle: S_2) : ViewModel2() {
    /**
     * Falls back to an empty Group when the lookup returns null.
     */
    val group: Group = savedStateHandle.b<Group>("group") ?: Group()
    val state = E_2<Resource<GroupProfile>>()
    val stateLiveData: E_2<Resource<GroupProfile>> = state

    init {
        loadGroupProfile(-3)
    }

    fun loadGroupProfile(type: Int?) {
        // A null type skips the loading placeholder. Otherwise type becomes both the row id and
        // its itemType; for example, -3 gives User("-3").
        type?.let {
            state.l(Resource.loading(GroupProfile(Group(), UserList().apply {
                add(User(type.toString()).apply {
                    itemType = type
                })
            })))
        }
        viewModelScope.launch(dispatcher) { GroupProfileCoroutine(this@GroupViewModel).invoke() }
    }
}
