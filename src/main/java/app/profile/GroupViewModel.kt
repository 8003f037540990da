/*
 * Holds a group and a LiveData of its loaded profile, and starts loading as soon as it is
 * constructed. Each loadGroupProfile call can first emit a loading placeholder, then launches
 * GroupProfileCoroutine on viewModelScope. state and stateLiveData are the same object.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.GroupProfile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.UserList
import com.jalriren.chat.dating.massenger.model.entity.User
import kotlinx.coroutines.launch

open class GroupViewModel(savedStateHandle: SavedStateHandle) : UserViewModel() {
    /**
     * Falls back to a new empty Group when the saved state has no "group" entry.
     */
    @JvmField
    val group: Group = savedStateHandle.get<Group>("group") ?: Group()
    @JvmField
    val state = MutableLiveData<Resource<GroupProfile>>()
    /**
     * This is an alias for state, not a separate LiveData.
     */
    @JvmField
    val stateLiveData: MutableLiveData<Resource<GroupProfile>> = state

    /**
     * Properties initialise in declaration order, so this block must stay below state or state
     * would still be null here.
     */
    init {
        // -3 makes the first emission a loading state whose single row has id "-3" and itemType
        // -3.
        loadGroupProfile(-3)
    }

    fun loadGroupProfile(type: Int?) {
        // A null type skips the loading emission, so the current list stays visible while
        // reloading.
        type?.let {
            // setValue requires the main thread.
            state.setValue(Resource.loading(GroupProfile(Group(), UserList().apply {
                add(User(type.toString()).apply {
                    itemType = type
                })
            })))
        }
        viewModelScope.launch(dispatcher) { GroupProfileCoroutine(this@GroupViewModel).invoke() }
    }

    /** loadGroupProfile under the name the refresh callback (CallbackDispatcher kind 6) calls. */
    fun loadGroup(type: Int?) = loadGroupProfile(type)
}
