package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import io.objectbox.android.ObjectBoxLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Base of the main screen's view model: the stored owner user as a list (featuredItems), the
 * status of the owner's load from the server (onlineUsers, shown as the credit line), the poll
 * job and the cache the screen drops when it is destroyed.
 */
abstract class StatusViewModel(restored: Boolean) : ContactListViewModel(restored) {

    /** The context the main screen launches this view model's work in. */
    @JvmField
    val coroutineScope: CoroutineContext = dispatcher

    @JvmField
    var pollJob: Job? = null

    /** Set once the app version has been asked for, so it is asked at most once. */
    @JvmField
    var appVersionChecked = false

    /** UserViewModel.ownerUsers under the name the main view model reads. */
    val _user get() = ownerUsers

    /** The stored owner user, observed as a list (UserViewModel.ownerUsers). */
    val featuredItems: ObjectBoxLiveData<OwnerUser>
        get() = ownerUsers.value

    /** LOADING while the owner user loads from the server, then SUCCESS or ERROR. */
    val onlineUsers = MutableLiveData<Resource<Unit>>()

    /** getOwnerUser under the name the contact list collector calls. */
    fun ownerUser() = getOwnerUser()

    open fun clearCache() {
    }

    /** Reloads the stored contacts and tells the list. */
    suspend fun refreshAll() {
        ContactsRefreshCoroutine(this, true)
    }

    fun resetStatus() {
        status = Resource.Status.LOADING
        onlineUsers.value = Resource.loading()
    }

    companion object {
        /** Loads the owner user from the server and posts how that went. */
        @JvmStatic
        fun loadStatus(viewModel: StatusViewModel) {
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                OwnerUserLoader(viewModel).load()
                viewModel.onlineUsers.value = if (viewModel.status == Resource.Status.SUCCESS) Resource.success(Unit)
                    else Resource.error(com.jalriren.chat.dating.massenger.R.string.error_unknown_error_message)
            }
        }
    }
}
