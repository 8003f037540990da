/*
 * Carries the gender and age from the earlier sign-up steps, taken from saved state, and holds the
 * location list. load runs loadLocations on the main dispatcher, and loadPlaces reads places right
 * after that call returns.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.State
import kotlinx.coroutines.launch

/** Sign-up, step 3: the bundled provinces and cities, the list shown and the city picked. */
class CityViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * A gender of 1 is used when the arguments carry none.
     */
    @JvmField
    val gender: Byte = savedStateHandle.get<Byte>("gender") ?: 1

    /**
     * An age of -1 is used when the arguments carry none, the same unpicked value
     * RegisterAgeViewModel starts with.
     */
    @JvmField
    val age: Int = savedStateHandle.get<Int>("age") ?: -1

    @JvmField
    var places: List<State> = emptyList()

    @JvmField
    val placesSource = MutableLiveData<Resource<List<Item?>>>()

    @JvmField
    var selectedCity: City? = null

    fun load() {
        // This runs on dispatcher, the main thread, so loadLocations can set placesSource
        // directly.
        viewModelScope.launch(dispatcher) { loadLocations(this@CityViewModel) }
    }
}
