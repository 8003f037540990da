package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * EditProfileActivity's view model factory (ModuleProvider kind 3): a PlacesViewModel over the
 * screen's saved state (its intent extras ownerUser / isChangeName). Kind 0 is the owner's own
 * profile, which is what the name search's own-profile branch reads.
 */
class EditProfileState(private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        PlacesViewModel(extras.createSavedStateHandle(), kind == 0) as T
}
