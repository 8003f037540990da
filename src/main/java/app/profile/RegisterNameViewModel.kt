package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.api.AuthApi
import app.bralerex.BraleRex
import app.core.AppPrefs
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

/**
 * Sign-up, last step: the choices of the steps before, the nickname check against the server with
 * suggestions (errorData) and the outcome of registering (registerResult).
 */
class RegisterNameViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @JvmField
    val gender: Byte = savedStateHandle.get<Byte>("gender") ?: 1

    @JvmField
    val age: Int = savedStateHandle.get<Int>("age") ?: -1

    @JvmField
    val city: City = savedStateHandle["city"] ?: City()

    /** The mode stored on registering when none is set yet; 0 leaves it unset. */
    @JvmField
    val kind: Int = savedStateHandle["kind"] ?: 0

    @JvmField
    val registerResult = MutableLiveData<Resource<Any>>()

    @JvmField
    val errorData = MutableLiveData<Resource<FilteredItemList>>()

    /** The nickname is one the last check approved. */
    fun validate(nick: String): Boolean =
        errorData.value?.data?.items?.any { it is Name && it.itemType != Item.TYPE_ERROR && it.text == nick.trim() } ?: false

    /**
     * Asks the server whether the nickname is free (sent with the register token). A free one comes
     * back as the approved name; a taken one comes back with none, and suggestions take its place.
     */
    fun checkName(name: String) {
        viewModelScope.launch(dispatcher) {
            val text = name.trim()
            if (text.isEmpty()) {
                errorData.value = Resource.success(FilteredItemList(emptyList()))
                return@launch
            }
            val loadingItem: Item = Name("-4")
            loadingItem.itemType = Item.TYPE_PROGRESS_BAR
            errorData.value = Resource.loading(FilteredItemList(listOf(loadingItem)))
            try {
                val token = AppPrefs.prefs.getString("registerToken", "") ?: ""
                val names: List<Name> = ApiClient.refreshSession { ApiClient.createService(AuthApi::class.java, token).checkName(text) }
                // Each name (the approved one, or the suggestions) is labelled with the gender chosen at sign-up.
                val suggestions = names.ifEmpty { BraleRex().suggestNames(text) }.onEach { it.gender = gender }
                errorData.value = Resource.success(FilteredItemList(suggestions))
            } catch (e: BaseLocalizedException) {
                val errorItem: Item = Name("-2")
                errorItem.itemType = Item.TYPE_ERROR
                errorItem.detailsRes = e.code
                errorItem.details = e.message
                errorData.value = Resource.error(e.code, e.message, *e.args, data = FilteredItemList(listOf(errorItem)))
            }
        }
    }
}
