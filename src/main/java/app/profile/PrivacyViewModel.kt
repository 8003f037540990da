/*
 * Keeps two lists in LiveData, each posted as a loading, success or error Resource: contacts
 * fetched with ContactsRequest and groups fetched with GroupsRequest. Construction seeds the
 * contacts with a -3 placeholder and calls setup. It then refreshes stored chats, reads the
 * lock-guide pref and starts ChatCache. setup resets the status, launches the contacts load
 * through startLoading and asks Firebase Messaging for the token. Each load posts placeholder rows
 * whose id string matches their itemType, including -2 error rows that carry the error code and
 * message.
 */
package app.profile

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.GroupsRequest
import api.RetrofitClient
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import chat.ChatCache
import com.google.firebase.messaging.FirebaseMessaging
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.Contact_
import com.jalriren.chat.dating.massenger.model.entity.Group
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import errors.RequestException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.AppListener
import storage.CacheTask
import util.Background
import java.util.concurrent.ConcurrentHashMap

class PrivacyViewModel : StatusViewModel(false) {

    var job: Job? = null

    @JvmField
    var lastRequestTime = 0L
    var refreshing = false

    val mutableContacts: MutableLiveData<Resource<UserList>>
    /**
     * Same object as mutableContacts, assigned in init, so posting to either reaches observers of
     * both.
     */
    val contacts2: MutableLiveData<Resource<UserList>>

    val mutableComments: MutableLiveData<Resource<List<Item>>>
    /**
     * Same object as mutableComments; it is filled by loadGroups with the groups list.
     */
    val comments: MutableLiveData<Resource<List<Item>>>

    /**
     * Read from the "showPvLockGuid" preference in init, defaulting to true.
     */
    @JvmField
    var showPvLockGuide: Boolean

    /** showPvLockGuide under the name its pref key and the list collector use. */
    var showPvLockGuid: Boolean
        get() = showPvLockGuide
        set(value) {
            showPvLockGuide = value
        }

    override fun clearCache() {
        // The items map is emptied first, then the same cache object goes to CacheTask on a
        // background thread, and only after that is ChatCache.cache set to null.
        ChatCache.cache?.let { (it.items as ConcurrentHashMap<*, *>).clear() }
        ChatCache.cache?.let { Background.execute(CacheTask(it, 1)) }
        ChatCache.cache = null
    }

    override fun onRefresh() {
        viewModelScope.launch(dispatcher) { refreshAll() }
        // Chats are refreshed on every call; contacts and groups are reloaded (setup with no
        // header and start=true) only when the view model status or either list is in ERROR.
        if (status == Resource.Status.ERROR || comments.value?.status == Resource.Status.ERROR || contacts2.value?.status == Resource.Status.ERROR) {
            setup(null, true)
        }
    }

    override fun provideContacts(): List<Contact> {
        val box = ObjectBoxHolder.store.boxFor(Contact::class.java)
        // Leaves out contacts whose itemType is 5 and puts the newest messageTime first.
        val builder = box.query(Contact_.itemType.notEqual(5))
        builder.orderDesc(Contact_.messageTime)
        return builder.build().find()
    }

    init {
        val list = UserList()
        val user = User("-3")
        user.itemType = -3
        list.add(user)
        // Both LiveData pairs are assigned before setup runs, because the loads it launches post
        // into them.
        mutableContacts = MutableLiveData(Resource.loading(list))
        contacts2 = mutableContacts
        mutableComments = MutableLiveData()
        comments = mutableComments
        // start is false, so no groups request is made here and the -3 header goes unused.
        setup(-3, false)
        // The stored chats show at once (as the requests' view model loads its own); the socket's
        // connect reloads them again (onConnected).
        viewModelScope.launch(dispatcher) { refreshAll() }
        showPvLockGuide = AppPrefs.prefs.getBoolean("showPvLockGuid", true)
        ChatCache.start()
        viewModelScope.launch(dispatcher) { SetupRepository.load() }
    }

    fun setup(headerRes: Int?, start: Boolean) {
        resetStatus()
        // 3 has bit 0 set, so this contacts load posts no -4 placeholder and the -3 list from init
        // stays until the result arrives.
        startLoading(this, 3)
        StatusViewModel.loadStatus(this)
        FirebaseMessaging.getInstance().token.addOnCompleteListener(AppListener(20, this))
        if (start) {
            reloadUser(headerRes)
        }
    }

    /** reloadUser under the name the groups strip's retry calls. */
    fun updateState(headerRes: Int?) = reloadUser(headerRes)

    fun reloadUser(headerRes: Int?) {
        viewModelScope.launch(dispatcher) { loadGroups(headerRes) }
    }

    suspend fun loadGroups(headerRes: Int?) {
        // The first element of the user list is taken as the owner; a null or empty list counts as
        // no owner and the groups are loaded.
        val users = _user.value.value as List<*>?
        val owner = if (users != null && users.isNotEmpty()) users[0] as OwnerUser else null
        // With removeGroups set, nothing is posted and the groups LiveData keeps its previous
        // value.
        if (owner != null && owner.removeGroups) {
            return
        }
        if (headerRes != null) {
            // For example, headerRes -3 posts a loading Resource holding one Group with id "-3"
            // and itemType -3.
            mutableComments.postValue(Resource.loading(listOf(Group(headerRes.toString(), itemType = headerRes))))
        }
        try {
            val data = RetrofitClient.request(GroupsRequest(1, 4, null)) as List<Item>
            mutableComments.postValue(Resource.success(data))
        } catch (e: RequestException) {
            e.printStackTrace()
            val message = e.message
            val i2 = e.code
            // The failure is shown as a single -2 row whose detailsRes is the error code, inside
            // the error Resource.
            val group: Item = Group("-2", itemType = -2)
            group.detailsRes = i2
            group.details = e.message
            mutableComments.postValue(Resource.error(i2, message, data = listOf(group)))
        }
    }

    companion object {

        @JvmStatic
        fun startLoading(viewModel: PrivacyViewModel, startIndex: Int) {
            // Bit 0 of startIndex suppresses the -4 placeholder item.
            val headerRes = if ((startIndex and 1) != 0) null else -4
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                loadData(viewModel, headerRes, null)
            }
        }

        @JvmStatic
        fun scheduleNextRequest(recentCount: Int) {
            // recentCount days from now in milliseconds: for 2 that is now + 172,800,000, and 0
            // stores the current moment.
            val nextRequestTime = System.currentTimeMillis() + (recentCount * 24L * 60 * 60 * 1000)
            AppPrefs.prefs.edit { putLong("nextRequestComment", nextRequestTime) }
        }

        @JvmStatic
        suspend fun loadData(viewModel: PrivacyViewModel, headerRes: Int?, content: String?) {
            val contacts = viewModel.mutableContacts
            try {
                if (headerRes != null) {
                    val loadingList = UserList()
                    val user = User(headerRes.toString())
                    user.itemType = headerRes
                    loadingList.add(user)
                    contacts.postValue(Resource.loading(loadingList))
                }
                // content is passed straight into ContactsRequest; startLoading always passes
                // null.
                val list = RetrofitClient.request(ContactsRequest(content, null, 3)) as UserList
                // An empty result gets one -5 row with an image, title and details, so a success
                // never posts an empty list.
                if (list.isEmpty()) {
                    val user = User("-5")
                    user.itemType = -5
                    user.imageRes = R.drawable.hand_dollar
                    user.titleRes = R.string.nothing
                    user.detailsRes = R.string.privacy_warn_desk
                    list.add(user)
                }
                contacts.postValue(Resource.success(list))
            } catch (e: RequestException) {
                val message = e.message
                val i2 = e.code
                val list = UserList()
                val user2 = User("-2")
                user2.itemType = -2
                user2.detailsRes = i2
                user2.details = e.message
                list.add(user2)
                contacts.postValue(Resource.error(i2, message, data = list))
            }
        }
    }
}
