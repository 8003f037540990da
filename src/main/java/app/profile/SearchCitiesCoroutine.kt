/*
 * Searches the view model's places for cities whose names contain the search text and posts the
 * result to placesSource. The text is normalized with MediaUtils.normalizePersianText and
 * lowercased. An empty result of that step reposts the full places list. Only cities inside State
 * entries are searched. No match gives a single -5 help placeholder, and any exception gives a
 * single -2 State carrying the message under invalid_state.
 */
package app.profile

import app.crown.MediaUtils
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.State

fun CityViewModel.searchCitiesCoroutine(text: String?) {
    try {
        val lowerCase: String = MediaUtils.normalizePersianText(text).lowercase()

        if (lowerCase.isEmpty()) {
            placesSource.value = Resource.success(places)
        } else {
            val list2: ArrayList<City?> = ArrayList<City?>()

            places.forEach {
                // Places that are not a State are skipped, along with their contents.
                if (it is State) {
                    it.cities.forEach {
                        // ignoreCase is false and only the query is lowercased: "Teh" becomes
                        // "teh", which matches a city named "tehran" but not one named "Tehran".
                        if (it.name.contains(lowerCase, false)) {
                            list2.add(it)
                        }
                    }
                }
            }

            if (list2.isEmpty()) {
                // placeholder item shown when no city matches
                val item: Item = City(-5, "-5")
                item.itemType = -5
                item.imageRes = R.drawable.ic_contacts
                item.titleRes = R.string.here_show_cities_you_can_choose
                item.detailsRes = R.string.cities_menu_help
                placesSource.value = Resource.success(listOf(item))
            } else {
                placesSource.value = Resource.success(list2)
            }
        }
    } catch (e: Exception) {
        val message: String? = e.message
        // The error is shown as a list item: a State with id and item type -2 whose details hold
        // the exception message.
        val state = State()
        state.id = -2
        state.itemType = -2
        state.details = e.message
        placesSource.value = Resource.error(
            R.string.invalid_state,
            message,
            data = listOf(state)
        )
    }
}
