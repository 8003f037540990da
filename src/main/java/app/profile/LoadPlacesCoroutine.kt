package app.profile

import androidx.lifecycle.SavedStateHandle
import com.jalriren.chat.dating.massenger.model.entity.Place
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.State

/**
 * EditProfile's city list: the bundled provinces and cities that loadLocations builds for the sign-up
 * step, stored in places and posted to placesLiveData.
 */
suspend fun loadPlaces(viewModel: PlacesViewModel) {
    val locations = CityViewModel(SavedStateHandle())
    loadLocations(locations)
    viewModel.places = locations.places
    viewModel.placesLiveData.value =
        if (locations.places.isEmpty()) Resource.error(2131952264, null) else Resource.success(locations.places)
}

/**
 * EditProfile's city search: the sign-up step's search (searchCitiesCoroutine) over this view model's
 * places, its result posted to placesLiveData.
 */
fun PlacesViewModel.searchCitiesCoroutine(text: String?) {
    val search = CityViewModel(SavedStateHandle())
    search.places = places.filterIsInstance<State>()
    search.searchCitiesCoroutine(text)
    @Suppress("UNCHECKED_CAST")
    placesLiveData.value = search.placesSource.value as Resource<List<Place>>?
}
