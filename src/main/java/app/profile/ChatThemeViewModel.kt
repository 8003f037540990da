package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import kotlinx.coroutines.launch

/**
 * The chat theme picker's view model (ChatThemeFragment): the chat's current theme and contact
 * name from the fragment's arguments, and the themes to choose from, loaded when it is created.
 */
class ChatThemeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    val theme: Theme = savedStateHandle.get<Theme>("theme") ?: Theme()
    @JvmField
    val contactName: String = savedStateHandle.get<String>("contactName") ?: ""
    @JvmField
    val themeLiveData = MutableLiveData<Resource<MutableList<Theme>>>(Resource.loading())

    /** The theme list under the name ThemeLoader reads. */
    val liveData get() = themeLiveData

    init {
        load()
    }

    /** Loads the themes (again: the grid's retry, TaskRunner kind 12). */
    fun load() {
        viewModelScope.launch(dispatcher) { loadThemes(this@ChatThemeViewModel) }
    }
}
