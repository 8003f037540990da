/*
 * Handles clicks on the change-name screen according to kind: 0 goes back, 1 and 2 clear the bio
 * or the name field, and any other kind saves. Saving records the trimmed name and bio in capped
 * preference histories. It then either posts an error or posts loading and launches the name
 * update on the view model's dispatcher.
 */
package app.ui.handlers

import android.view.View
import androidx.lifecycle.viewModelScope
import app.core.AppPrefs
import app.profile.NameUpdateData
import app.profile.updateName
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.view.ChangeNameActivity
import kotlinx.coroutines.launch

class NameBioClickListener(
    val activity: ChangeNameActivity,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                activity.binding.bioInput.setText("")
            }
            2 -> {
                activity.binding.nameInput.setText("")
            }
            else -> {
                val viewModel = activity.currentViewModel()
                val name = activity.binding.nameInput.text.toString()
                val bio = activity.binding.bioInput.text.toString()
                // The genderMale checkbox state is passed on as the nickname-visibility flag.
                val isNicknameVisible = activity.binding.genderMale.isChecked
                val result = viewModel.liveData

                // Keep at most five entries in each history
                val trimmedName = name.trim()
                // The stored set is copied into a new HashSet before editing, and the copy is
                // written back.
                val nameHistory = HashSet(AppPrefs.prefs.getStringSet("nameHistory", HashSet()) as Set<String>)
                // A HashSet has no order, so first() drops an arbitrary entry. With five stored,
                // one is removed and the new value restores five, but a value already present adds
                // nothing and leaves four.
                if (nameHistory.size >= 5) {
                    nameHistory.remove(nameHistory.first())
                }
                nameHistory.add(trimmedName)
                AppPrefs.prefs.edit().putStringSet("nameHistory", nameHistory).apply()

                val trimmedBio = bio.trim()
                val bioHistory = HashSet(AppPrefs.prefs.getStringSet("bioHistory", HashSet()) as Set<String>)
                if (bioHistory.size >= 5) {
                    bioHistory.remove(bioHistory.first())
                }
                bioHistory.add(trimmedBio)
                AppPrefs.prefs.edit().putStringSet("bioHistory", bioHistory).apply()

                // A blank name only posts an error resource carrying empty NameUpdateData, and no
                // update is launched.
                if (name.trim().isEmpty()) {
                    result.value = Resource.error(2131952190, null, data = NameUpdateData())
                } else {
                    // Loading is posted before the launch, so observers see it before the update
                    // runs.
                    result.value = Resource.loading<Any>()
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.updateName(name, bio, isNicknameVisible)
                    }
                }
            }
        }
    }
}
