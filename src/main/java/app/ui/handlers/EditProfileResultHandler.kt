/*
 * A single Function1 class serves as several EditProfileActivity callbacks, and the constructor's
 * kind picks the branch that invoke runs. Kind 0 fills the form from a profile Resource and sets
 * the validity flags. Kind 1 feeds names results to a NamesAdapter. Kinds 2 and 3 apply a chosen
 * name, kind 4 applies a chosen city, and any other kind feeds cities results to a CitiesAdapter.
 * Every branch writes shared activity state: skipTextWatcher, nameValid/ageValid/cityValid,
 * pendingName, originalName and selectedCity. Each value is cast unchecked to the type its kind
 * expects, so a mismatched value throws ClassCastException.
 */
package app.ui.handlers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.profile.FilteredItemList
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Profile
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.State
import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import com.jalriren.chat.dating.massenger.view.adapter.CitiesAdapter
import com.jalriren.chat.dating.massenger.view.adapter.NamesAdapter
import java.util.Locale

// Callbacks of EditProfileActivity; `kind` selects which one this instance runs.
class EditProfileResultHandler(private val activity: EditProfileActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // profile result
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<Profile>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // If the resource carries no data, a default OwnerUser is used, so the
                        // fields are still written rather than skipped.
                        val profile = resource.data?.user ?: OwnerUser()
                        activity.binding.avatarImage.setImageURI(profile.avatar)
                        // skipTextWatcher is set to false only for this setText and restored to
                        // true right after. The name branches below repeat the same order.
                        activity.skipTextWatcher = false
                        activity.binding.nameEdit.setText(profile.name)
                        activity.skipTextWatcher = true
                        // baseName is preferred. An empty baseName falls back to the display name.
                        activity.originalName = profile.baseName.ifEmpty { profile.name }
                        activity.binding.ageEdit.setText(String.format(Locale.getDefault(), "%d", profile.age))
                        activity.binding.cityEdit.setText(profile.cityName)
                        // selectedCity is always non-null after this line, so the elvis fallback
                        // to true in the cityValid check is not reached from this branch.
                        activity.selectedCity = City(profile.cityId, profile.cityName, State(profile.stateId, profile.stateName))
                        // The save sends the gender and bio fields whether they are shown or not,
                        // so both hold the profile's values even when hidden.
                        activity.binding.genderInput.setText(activity.getString(if (profile.gender == 1.toByte()) R.string.male else R.string.female), false)
                        activity.binding.bioEdit.setText(profile.bio)
                        if (activity.profileConfig().showGender) {
                            activity.binding.genderInput.setText(
                                activity.getString(if (profile.gender == 1.toByte()) R.string.male else R.string.female),
                                false
                            )
                            activity.binding.genderLayout.visibility = View.VISIBLE
                        } else {
                            activity.binding.genderLayout.visibility = View.GONE
                        }
                        if (activity.profileConfig().showBio) {
                            activity.binding.bioEdit.setText(profile.bio)
                            activity.binding.bioLayout.visibility = View.VISIBLE
                        } else {
                            activity.binding.bioLayout.visibility = View.GONE
                        }
                        // A name made only of whitespace counts as invalid.
                        activity.nameValid = profile.name.trim().isNotEmpty()
                        // An age of 0 or 101 gives false, while 1 and 100 give true.
                        activity.ageValid = profile.age != 0 && profile.age in 1..100
                        // Both ids must be non-zero. For example, cityId 0 makes the city invalid.
                        // A null state counts as valid because null != 0.
                        activity.cityValid = activity.selectedCity?.let { c ->
                            c.id != 0 && c.state?.id != 0
                        } ?: true
                        if (activity.nameValid) activity.pendingName = profile.name
                        // The tag holds the accepted city name, and the city-chosen branch sets it
                        // the same way.
                        if (activity.cityValid) activity.binding.cityEdit.tag = profile.cityName
                    }
                    else -> activity.showMessage(resource.msgRes, ErrorAction(activity, resource, 1))
                }
            }
            1 -> { // names list result, only while the names adapter is shown
                @Suppress("UNCHECKED_CAST")
                val chunk = value as Resource<FilteredItemList>
                val adapter = activity.adapter
                // Results that arrive while a different adapter is shown are dropped, errors
                // included.
                if (adapter is NamesAdapter) {
                    when (chunk.status) {
                        Resource.Status.LOADING,
                        Resource.Status.SUCCESS -> {
                            val namesAdapter = activity.adapter as NamesAdapter
                            // If data or hasMore is missing, loading more is turned off.
                            namesAdapter.loadMorePending = chunk.data?.hasMore ?: false
                            namesAdapter.restoreSelection(chunk.data?.items)
                        }
                        Resource.Status.ERROR ->
                            activity.showMessage(chunk.msgRes, ErrorAction(activity, chunk, 0))
                    }
                }
            }
            2 -> { // name chosen
                // The chosen name also becomes originalName, unlike the suggested-name branch.
                val name = value as String
                activity.nameValid = true
                activity.pendingName = name
                activity.skipTextWatcher = false
                activity.binding.nameEdit.setText(name)
                activity.skipTextWatcher = true
                activity.originalName = name
                activity.binding.nameEdit.setSelection(name.length)
                activity.binding.nameLayout.let { it.setError(null) }
                // The keyboard is hidden only when some view has focus, and the field's focus is
                // cleared either way.
                activity.currentFocus?.let {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.nameEdit.clearFocus()
            }
            3 -> { // suggested name chosen, keeping the typed name as original
                val newName = value as String
                activity.nameValid = true
                // The typed text is saved as originalName before it is replaced by the suggestion.
                activity.originalName = activity.binding.nameEdit.text.toString()
                activity.pendingName = newName
                activity.skipTextWatcher = false
                activity.binding.nameEdit.setText(newName)
                activity.skipTextWatcher = true
                activity.binding.nameEdit.setSelection(newName.length)
                activity.binding.nameLayout.let { it.setError(null) }
                activity.currentFocus?.let {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.nameEdit.clearFocus()
                // Only this branch refreshes the form after a name is applied.
                activity.refreshForm()
            }
            4 -> { // city chosen
                val city = value as City
                activity.cityValid = true
                // The tag gets the city name before the text is set, matching what the profile
                // branch stores for a valid city.
                activity.binding.cityEdit.tag = city.name
                activity.binding.cityEdit.setText(city.name)
                activity.binding.cityEdit.setSelection(city.name.length)
                activity.binding.cityLayout.let { it.setError(null) }
                activity.selectedCity = city
                activity.currentFocus?.let {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.cityEdit.clearFocus()
            }
            else -> { // cities list result, only while the cities adapter is shown
                // Any kind other than 0 to 4 ends here. Null data is passed to restoreSelection as
                // null, and nothing happens unless a CitiesAdapter is shown.
                val resource = value as Resource<*>
                (activity.adapter as? CitiesAdapter)?.let { adapter ->
                    @Suppress("UNCHECKED_CAST")
                    adapter.restoreSelection(resource.data as List<City>?)
                }
            }
        }
    }
}
