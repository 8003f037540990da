/*
 * Holds the state for editing a profile. The constructor picks the owner user to show, copies its
 * edit permissions and publishes it as the profile. The search methods move statusLiveData through
 * loading, empty, result and error states built from FilteredItemList rows. Searches and place
 * refreshes run as coroutines on the inherited dispatcher. hasPlaceNamed checks a typed name
 * against whatever search result is posted at that moment.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.AuthApi
import app.core.SessionManager
import app.errors.BaseLocalizedException
import app.api.ApiClient
import java.text.Normalizer

import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Place
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource

import kotlinx.coroutines.launch

open class PlacesViewModel(savedState: SavedStateHandle, isOwnProfile: Boolean) : ProfileViewModel(savedState) {
    val isOwnProfile = isOwnProfile

    /**
     * Read from the saved state; a missing key means false, which makes init use the saved
     * ownerUser.
     */
    val isChangingName = savedState.get<Boolean>("isChangeName") ?: false

    val canEditGender: Boolean

    val canEditName: Boolean

    val canEditBio: Boolean

    init {
        // When changing name, the current session user (or a new OwnerUser if there is none) is
        // used with name and bio set to empty strings.
        val ownerUser = if (isChangingName) {
            (SessionManager.currentUser() ?: OwnerUser()).apply {
                name = ""
                bio = ""
            }
        } else {
            savedState.get<OwnerUser>("ownerUser")
                ?: OwnerUser()
        }
        // The three edit flags are fixed at construction; later profile changes do not update
        // them.
        canEditGender = ownerUser.editGender
        canEditName = ownerUser.editName
        canEditBio = ownerUser.editBio
        mutableProfile.value = Resource.success(Profile(ownerUser))
    }

    val statusLiveData = MutableLiveData<Resource<FilteredItemList>>()

    /**
     * Same object as statusLiveData under a second name, so both see every setValue.
     */
    val statusView: MutableLiveData<Resource<FilteredItemList>> = statusLiveData

    val placesLazy = lazy { MutableLiveData<Resource<List<Place>>>() }

    /**
     * Built through placesLazy, which is declared above and so already exists when this
     * initializer runs; placesLiveData and getPlacesSource() return the same instance.
     */
    val placesLiveData = getPlacesSource() as MutableLiveData<Resource<List<Place>>>

    var places: List<Place> = emptyList()

    // The names EditProfile's handlers use for members above and in its bases.
    val scope get() = dispatcher
    val progress get() = statusLiveData

    fun search(text: String) = searchPlaces(text)

    val profileLiveData get() = profile
    val place get() = placesLiveData

    /** The avatar menu (pick or delete) only makes sense when there are avatars. */
    fun isEditable() = hasAvatars()

    fun ownerUser() = getOwnerUser2()

    fun hasPlaceNamed(name: String): Boolean {
        // Only the query is NFKC-normalised; item texts are just lowercased. Example: full-width
        // 'Ｒｏｍｅ' becomes 'rome' and matches an item 'Rome'. With no posted result or no data the
        // answer is false.
        val lowerCase = Normalizer.normalize(name, Normalizer.Form.NFKC).lowercase()
        return (statusView.value as Resource<FilteredItemList>?)?.data?.items
            ?.any { (it as Name).text.lowercase() == lowerCase }
            ?: false
    }

    fun getPlacesSource(): MutableLiveData<*> {
        return placesLazy.value as MutableLiveData<*>
    }

    fun refreshPlaces() {
        // Each call launches a separate coroutine, and nothing here cancels an earlier one.
        viewModelScope.launch(dispatcher) {
            loadPlaces(this@PlacesViewModel)
        }
    }

    fun searchPlaces(text: String) {
        viewModelScope.launch(dispatcher) {
            // Empty text clears the list without sending a request.
            if (text.isEmpty()) {
                statusLiveData.setValue(Resource.success(FilteredItemList(emptyList())))
                return@launch
            }
            // Placeholder row shown while the search is running
            val loadingItem: Item = Name("-4")
            loadingItem.itemType = -4
            statusLiveData.setValue(Resource.loading(FilteredItemList(listOf(loadingItem))))
            try {
                // Own profiles search with last argument 0 and other profiles with 1; the text and
                // null are passed the same way in both.
                val names: List<Name> = if (isOwnProfile) {
                    ApiClient.refreshSession(NameSearchTask(text, null, 0))
                } else {
                    ApiClient.refreshSession(NameSearchTask(text, null, 1))
                }
                // A search with no matches posts a single row of its own rather than an empty
                // list, so observers can tell it apart from cleared text.
                if (names.isEmpty()) {
                    // Empty-state row
                    val emptyItem: Item = Name("-5")
                    emptyItem.itemType = -5
                    emptyItem.imageRes = 2131231354
                    emptyItem.titleRes = 2131952131
                    emptyItem.detailsRes = 2131952188
                    statusLiveData.setValue(Resource.success(FilteredItemList(listOf(emptyItem))))
                    return@launch
                }
                statusLiveData.setValue(Resource.success(FilteredItemList(names)))
            } catch (e: BaseLocalizedException) {
                // Error row carrying the failure details
                val errorItem: Item = Name("-2")
                errorItem.itemType = -2
                // The error code goes into both the row's detailsRes and the Resource, so the row
                // and the observer carry the same code.
                errorItem.detailsRes = e.code
                errorItem.details = e.message
                statusLiveData.setValue(
                    Resource.error(
                        e.code,
                        e.message,
                        *e.args,
                        data = FilteredItemList(listOf(errorItem)),
                    ),
                )
            }
        }
    }
}
