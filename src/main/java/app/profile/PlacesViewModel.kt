package app.profile

import androidx.lifecycle.E_2
import androidx.lifecycle.S_2
import androidx.lifecycle.T_2
import app.common.LiveDataFactory
import app.errors.BaseLocalizedException
import app.api.ApiClient
import app.text.TextUtils

import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Place
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource

import kotlinx.coroutines.launch

open class PlacesViewModel(savedState: S_2, isOwnProfile: Boolean) : ProfileViewModel(savedState) {
    val isOwnProfile = isOwnProfile

    /**
     * A missing key counts as false.
     */
    val isChangingName = savedState.b("isChangeName") as Boolean? ?: false

    val canEditGender: Boolean

    val canEditName: Boolean

    val canEditBio: Boolean

    init {
        // When changing the name, edit starts from the current user, or a blank user, with name
        // and bio cleared; otherwise the saved owner user or a blank one is used.
        val ownerUser = if (isChangingName) {
            (currentUser() ?: OwnerUser()).apply {
                name = ""
                bio = ""
            }
        } else {
            savedState.b("ownerUser") as OwnerUser?
                ?: OwnerUser()
        }
        // Edit permissions are read once here and do not follow later changes to the profile.
        canEditGender = ownerUser.editGender
        canEditName = ownerUser.editName
        canEditBio = ownerUser.editBio
        profileState.l(Resource.success(Profile(ownerUser)))
    }

    val statusLiveData = E_2<Resource<FilteredItemList>>()

    val statusView: E_2<Resource<FilteredItemList>> = statusLiveData

    val placesLazy = lazy(LiveDataFactory(11))

    /**
     * Properties initialise in declaration order, so placesLazy must stay above this line or
     * getPlacesSource reads null.
     */
    val placesLiveData = getPlacesSource() as E_2<Resource<List<Place>>>

    var places: List<Place> = emptyList()

    /**
     * The query is normalized and lowercased, but result text is only lowercased. Returns false
     * when there are no results yet.
     */
    fun hasPlaceNamed(name: String): Boolean {
        val lowerCase = TextUtils.normalize(name).lowercase()
        return (statusView.d() as Resource<FilteredItemList>?)?.data?.items
            ?.any { (it as Name).text.lowercase() == lowerCase }
            ?: false
    }

    fun getPlacesSource(): E_2<*> {
        return placesLazy.value as E_2<*>
    }

    fun refreshPlaces() {
        T_2.g(this).launch(dispatcher) {
            loadPlaces(this@PlacesViewModel)
        }
    }

    fun searchPlaces(text: String) {
        T_2.g(this).launch(dispatcher) {
            // An empty query clears the results without calling the API.
            if (text.isEmpty()) {
                statusLiveData.i(Resource.success(FilteredItemList(emptyList())))
                return@launch
            }
            // Placeholder row shown while the search is running
            val loadingItem: Item = Name("-4")
            loadingItem.itemType = -4
            statusLiveData.i(Resource.loading(FilteredItemList(listOf(loadingItem))))
            try {
                // The two calls differ only in the last argument: 0 for the own profile, 1
                // otherwise.
                val names: List<Name> = if (isOwnProfile) {
                    ApiClient.refreshSession(NameSearchTask(text, null, 0))
                } else {
                    ApiClient.refreshSession(NameSearchTask(text, null, 1))
                }
                // With no matches, a single placeholder row is posted instead of an empty list.
                if (names.isEmpty()) {
                    // Empty-state row
                    val emptyItem: Item = Name("-5")
                    emptyItem.itemType = -5
                    emptyItem.imageRes = 2131231354
                    emptyItem.titleRes = 2131952131
                    emptyItem.detailsRes = 2131952188
                    statusLiveData.i(Resource.success(FilteredItemList(listOf(emptyItem))))
                    return@launch
                }
                statusLiveData.i(Resource.success(FilteredItemList(names)))
            } catch (e: BaseLocalizedException) {
                // Error row carrying the failure details
                val errorItem: Item = Name("-2")
                errorItem.itemType = -2
                errorItem.detailsRes = e.code
                errorItem.details = e.message
                statusLiveData.i(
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
