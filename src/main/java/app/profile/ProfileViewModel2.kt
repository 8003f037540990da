package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Contact
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.ProfileNotif
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.User
import com.jalriren.chat.dating.massenger.model.entity.UserList
import kotlinx.coroutines.launch
import kotlin.math.max

open class ProfileViewModel2(savedStateHandle: SavedStateHandle) : UserViewModel() {

    @JvmField
    val mutableProfile = MutableLiveData<Resource<Profile>>()
    @JvmField
    val profile: LiveData<Resource<Profile>> = mutableProfile
    @JvmField
    val mutableResult = MutableLiveData<ProfileEvent>()
    @JvmField
    val result: LiveData<ProfileEvent> = mutableResult
    /**
     * Falls back to an empty Contact when the saved state has no "contact" entry.
     */
    @JvmField
    val contact: Contact = savedStateHandle["contact"] ?: Contact()
    @JvmField
    val openLikes: Boolean = savedStateHandle["openLikes"] ?: false
    /** The shown contact's user as the screen opened (ToolbarOffsetListener's collapsed title and subtitle). */
    @JvmField
    val user: User = contact.user
    @JvmField
    var profileNotif: ProfileNotif? = savedStateHandle["profileNotif"]

    init {
        viewModelScope.launch(dispatcher) { ObserveContactEventsCoroutine(this@ProfileViewModel2).invoke() }
    }

    fun refresh() {
        viewModelScope.launch(dispatcher) { LoadContactMuteCoroutine(this@ProfileViewModel2).invoke() }
    }

    fun postNotif(itemType: Int? = null, mute: Boolean = false) {
        // Shows a placeholder profile holding a single item of the given type while loading
        itemType?.let {
            val ownerUser = OwnerUser()
            val resultList = UserList()
            // The placeholder user's id is the item type as text.
            resultList.add(User(itemType.toString()).apply {
                this.itemType = itemType
            })
            mutableProfile.value = Resource.loading(data = Profile(ownerUser, resultList))
        }
        viewModelScope.launch(dispatcher) {
            LoadProfileCoroutine(this@ProfileViewModel2, mute).invokeSuspend()
        }
    }

    fun loadProfile(): LiveData<Resource<Boolean>> {
        // Each call returns a new LiveData that only the launched task posts into. The shared
        // profile is left untouched.
        return MutableLiveData<Resource<Boolean>>(Resource.loading()).apply {
            viewModelScope.launch(dispatcher) {
                ToggleLikeTask(this@apply, this@ProfileViewModel2).invoke()
            }
        }
    }

    /** The same members under the names the profile tasks' first-commit lines use. */
    val lock get() = mutex
    val resultLiveData get() = mutableProfile
    val events get() = mutableResult

    /** mutableProfile and toggleLikeOfOwner as ToggleLikeTask's first-commit lines call them. */
    fun getMutableProfile() = mutableProfile
    suspend fun likeProfile() = toggleLikeOfOwner(this)

    /** postNotif under the name ProfileOwnerActivity calls. */
    fun load(itemType: Int?, mute: Boolean) = postNotif(itemType, mute)

    /** loadProfile under the name ProfileUpdateHandler calls. */
    fun getLikeState(): LiveData<Resource<Boolean>> = loadProfile()

    /** observeUser under the name ProfileActivity's menu calls. */
    fun observeState() = observeUser()

    /** True once a loaded profile holds data (ProfileActionClickListener's check before opening the avatars). */
    fun hasProfile(): Boolean = profile.value?.data != null

    /** The loaded profile's user; call only after hasProfile(). */
    fun requireProfile(): OwnerUser = profile.value!!.data!!.user

    fun getOwnerUser2(): OwnerUser {
        // Uses the contact's owner user until a loaded profile with data is present.
        return profile.value?.data?.user ?: contact.getOwnerUser()
    }

    /**
     * False while the profile, its user or its avatars are null.
     */
    fun hasAvatars(): Boolean = profile.value?.data?.user?.avatars?.isNotEmpty() == true

    fun updateComments(amount: Int, enabled: Boolean) {
        // Does nothing if no profile or no profile data has been set.
        mutableProfile.value?.also {
            it.data?.also {
                val user = it.user
                // Clamped at zero. With 1 comment and amount -3, the count becomes 0 rather than
                // -2.
                user.comments = max(0L, user.comments + amount)
                user.commentsEnabled = enabled
                mutableProfile.value = Resource.success(it)
            } ?: return
        } ?: return
    }

    /** updateComments under the name ProfileOwnerActivity calls. */
    fun toggleMedia(amount: Int, enabled: Boolean) = updateComments(amount, enabled)

    /**
     * Does nothing when avatars is null or no profile is loaded. postValue allows calls from any
     * thread.
     */
    fun updateAvatars(avatars: ArrayList<String>?) {
        val profileResource: Resource<Profile?>? = profile.getValue()

        if (avatars != null && (profileResource != null)) {
            val profile: Profile? = profileResource.data

            if (profile != null) {
                profile.user.avatars = avatars
                mutableProfile.postValue(Resource.success(profile))
            }
        }
    }

    companion object {
        /**
         * postNotif with its defaults, as the refresh callback (CallbackDispatcher kind 5) calls it
         * with mask 3: no placeholder and no mute.
         */
        @JvmStatic
        fun loadProfileWithDefaults(viewModel: ProfileViewModel2, mask: Int) = viewModel.postNotif()
    }
}

/** The profile screen's view model, as LoadProfileCoroutine and LoadUserCoroutine name it. */
typealias ContactViewModel = ProfileViewModel2
