package app.profile

import androidx.lifecycle.SavedStateHandle
import com.jalriren.chat.dating.massenger.model.entity.Resource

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
