/*
 * Handles both results of the city screen. Branch 0 only forwards the loaded list to the adapter.
 * Any other branch writes the chosen city into the input, shows the status message, stores the
 * city in the view model and then dismisses the keyboard, in that order.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

import com.google.android.material.textview.MaterialTextView
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.RegisterCityActivity

/**
 * Callbacks of [RegisterCityActivity]: branch 0 receives the loaded city list,
 * every other branch receives the city the user picked.
 */
internal class CityResultHandler(
    private val activity: RegisterCityActivity,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (branch) {
            0 -> {
                // resource.data is passed on as is, with no check of the resource's status.
                val resource = result as Resource<List<City>>
                activity.adapter.restoreSelection(resource.data)
            }

            else -> {
                val selectedCity = result as City
                // initialized is set before setText below, so it is already true when any text
                // listeners on cityInput fire.
                activity.initialized = true
                (activity.binding.cityInput as AppCompatEditText).apply {
                    // The city name is kept in the tag
                    tag = selectedCity.name
                    setText(selectedCity.name)
                    // This moves the cursor to the end of the text; for a five-letter name the
                    // selection index is 5.
                    setSelection(selectedCity.name.length)
                }
                (activity.binding.messageText as MaterialTextView).apply {
                    setTextColor(ContextCompat.getColor(activity, 2131100486))
                    setText(2131951752)
                    visibility = View.VISIBLE
                }
                // The view model keeps the City object itself, not only the name held in the
                // input's tag and text.
                activity.viewModel.selectedCity = selectedCity
                val it = activity.currentFocus
                // The keyboard is hidden through the focused view's window token. With no focused
                // view that step is skipped, but clearFocus below still runs.
                if (it != null) {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                (activity.binding.cityInput as AppCompatEditText).clearFocus()
            }
        }
    }
}
