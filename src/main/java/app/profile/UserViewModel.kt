/*
 * Serves the signed-in owner user and several loading jobs, creating the notification channels
 * when constructed. Each job method returns a LiveData that starts in the loading state and passes
 * it to a helper coroutine on viewModelScope with the inherited dispatcher, which fills it in. The
 * owner is read from the lazily built ObjectBox live query when that has a result, and otherwise
 * straight from the box.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ObjectBoxHolder as BoxStoreHolder
import app.core.NotificationHelper
import app.core.AppContextHolder
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser_
import io.objectbox.android.ObjectBoxLiveData
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

open class UserViewModel : BaseViewModel() {

    /**
     * This runs for every instance, subclasses included, creating the messages channel before the
     * alerts channel.
     */
    init {
        NotificationHelper.createMessagesChannel(AppContextHolder.getContext())
        NotificationHelper.createAlertsChannel(AppContextHolder.getContext())
    }


    fun loadItems(itemList: List<Any>, selectable: Boolean): MutableLiveData<Resource<Any>> {
        val liveData = MutableLiveData<Resource<Any>>(Resource.loading())
        viewModelScope.launch(dispatcher) { LoadUsersCoroutine(this@UserViewModel, liveData, itemList, selectable).invoke() }
        return liveData
    }

    /**
     * Lazy, so the owner query (an ObjectBoxLiveData) is only built on the first getOwnerUser call.
     */
    val ownerUsers = lazy { ObjectBoxLiveData(BoxStoreHolder.store.boxFor(OwnerUser::class.java).query(OwnerUser_.id.equal(OwnerUser.ID_CURR_USER)).build()) }

    fun getOwnerUser(): OwnerUser? {
        // Reading ownerUsers.value builds the query on first use; its value is null or empty until
        // the live query has delivered rows.
        val ownerUser = ownerUsers.value.value
        // Only the first row is used; without one, the box is read by ID_CURR_USER, which may also
        // give null.
        return if (!ownerUser.isNullOrEmpty()) ownerUser[0]
        else BoxStoreHolder.store.boxFor(OwnerUser::class.java).get(OwnerUser.ID_CURR_USER)
    }

    fun observeUser(): MutableLiveData<OwnerUser?> {
        val liveData = MutableLiveData<OwnerUser?>()
        // The owner is read once, so later changes to it are not pushed to this LiveData.
        viewModelScope.launch(dispatcher) { liveData.value = getOwnerUser() }
        return liveData
    }

    var status = Resource.Status.LOADING

    fun reload() {
        // The status is reset before the loader starts, so readers see LOADING while it runs.
        status = Resource.Status.LOADING
        viewModelScope.launch(dispatcher) { OwnerUserLoader(this@UserViewModel).load() }
    }

    fun loadWith(source: () -> Unit): MutableLiveData<Resource<Any?>> {
        val liveData = MutableLiveData<Resource<Any?>>(Resource.loading())
        // LogoutTask gets the caller's source callback and the returned LiveData to report into.
        viewModelScope.launch(dispatcher) { LogoutTask(this@UserViewModel, source, liveData).run() }
        return liveData
    }

    /** loadWith under the name ProfileOwnerActivity's logout dialog calls (DialogClickListener). */
    fun execute(source: () -> Unit): MutableLiveData<Resource<Any?>> = loadWith(source)
}
