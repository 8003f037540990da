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
import app.chat.adapter.MixedListAdapter
import app.chat.adapter.ProductLoadMoreAdapter
import java.util.Locale

// Callbacks of EditProfileActivity; `kind` selects which one this instance runs.
class EditProfileResultHandler(private val activity: EditProfileActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kinds 0–4 are fixed branches. Any other kind is handled as a cities list result.
        when (kind) {
            0 -> { // profile result
                @Suppress("UNCHECKED_CAST")
                val resource = value as Resource<Profile>
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val profile = resource.data?.user ?: OwnerUser()
                        activity.binding.avatarView.setImageURI(profile.avatar)
                        // The flag is false only while the text is set from code and is restored
                        // to true right after. Every programmatic setText on nameEdit here follows
                        // this pattern.
                        activity.isTextUpdating = false
                        activity.binding.nameInput.setText(profile.name)
                        activity.isTextUpdating = true
                        // An empty baseName falls back to the displayed name.
                        activity.savedName = profile.baseName.ifEmpty { profile.name }
                        activity.binding.ageInput.setText(String.format(Locale.getDefault(), "%d", profile.age))
                        activity.binding.placeSearchInput.setText(profile.cityName)
                        activity.city = City(profile.cityId, profile.cityName, State(profile.stateId, profile.stateName))
                        if (activity.viewModel.canEditGender) {
                            activity.binding.genderInput.setText(
                                activity.getString(if (profile.gender == 1.toByte()) R.string.male else R.string.female),
                                false
                            )
                            activity.binding.genderLayout.visibility = View.VISIBLE
                        } else {
                            activity.binding.genderLayout.visibility = View.GONE
                        }
                        if (activity.viewModel.canEditBio) {
                            activity.binding.bioInput.setText(profile.bio)
                            activity.binding.bioLayout.visibility = View.VISIBLE
                        } else {
                            activity.binding.bioLayout.visibility = View.GONE
                        }
                        activity.nameValid = profile.name.trim().isNotEmpty()
                        // Age counts as valid only from 1 to 100 inclusive.
                        activity.ageValid = profile.age != 0 && profile.age in 1..100
                        // selectedCity was just assigned, so the true fallback is not reached.
                        // Validity needs a nonzero city id and a state id other than 0.
                        activity.cityValid = activity.city?.let { c ->
                            c.id != 0 && c.state?.id != 0
                        } ?: true
                        // pendingName and the city tag are set only when the loaded value passed
                        // validation.
                        if (activity.nameValid) activity.draftName = profile.name
                        if (activity.cityValid) activity.binding.placeSearchInput.tag = profile.cityName
                    }
                    else -> activity.showError(resource.msgRes, EditProfileMessageAction(activity, resource, 1))
                }
            }
            1 -> { // names list result, only while the names adapter is shown
                @Suppress("UNCHECKED_CAST")
                val chunk = value as Resource<FilteredItemList>
                val adapter = activity.adapter
                // The result is dropped if the names adapter is no longer the one shown.
                if (adapter is ProductLoadMoreAdapter) {
                    when (chunk.status) {
                        Resource.Status.LOADING,
                        Resource.Status.SUCCESS -> {
                            val namesAdapter = activity.adapter as ProductLoadMoreAdapter
                            // Missing data means no further page is expected.
                            namesAdapter.loadMorePending = chunk.data?.hasMore ?: false
                            namesAdapter.restoreSelection(chunk.data?.items)
                        }
                        Resource.Status.ERROR ->
                            activity.showError(chunk.msgRes, EditProfileMessageAction(activity, chunk, 0))
                    }
                }
            }
            2 -> { // name chosen
                val name = value as String
                activity.nameValid = true
                activity.draftName = name
                activity.isTextUpdating = false
                activity.binding.nameInput.setText(name)
                activity.isTextUpdating = true
                activity.savedName = name
                // The cursor goes to the end of the inserted name.
                activity.binding.nameInput.setSelection(name.length)
                activity.binding.nameLayout.let { it.setError(null) }
                activity.currentFocus?.let {
                    // The keyboard is hidden only when some view holds focus.
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.nameInput.clearFocus()
            }
            3 -> { // suggested name chosen, keeping the typed name as original
                val newName = value as String
                activity.nameValid = true
                // The typed text must be read before setText replaces it.
                activity.savedName = activity.binding.nameInput.text.toString()
                activity.draftName = newName
                activity.isTextUpdating = false
                activity.binding.nameInput.setText(newName)
                activity.isTextUpdating = true
                activity.binding.nameInput.setSelection(newName.length)
                activity.binding.nameLayout.let { it.setError(null) }
                activity.currentFocus?.let {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.nameInput.clearFocus()
                // Of the chosen-value branches, only the suggested name refreshes the form.
                activity.resetNameField()
            }
            4 -> { // city chosen
                val city = value as City
                activity.cityValid = true
                // The tag holds the city name, matching what the profile result stores for a valid
                // city.
                activity.binding.placeSearchInput.tag = city.name
                activity.binding.placeSearchInput.setText(city.name)
                activity.binding.placeSearchInput.setSelection(city.name.length)
                activity.binding.placeSearchLayout.let { it.setError(null) }
                activity.city = city
                activity.currentFocus?.let {
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(it.windowToken, 0)
                }
                activity.binding.placeSearchInput.clearFocus()
            }
            else -> { // cities list result, only while the cities adapter is shown
                // Results are ignored unless the cities adapter is the one shown. Null data is
                // passed on as null.
                val resource = value as Resource<*>
                (activity.adapter as? MixedListAdapter)?.let { adapter ->
                    @Suppress("UNCHECKED_CAST")
                    adapter.restoreSelection(resource.data as List<City>?)
                }
            }
        }
    }
}
