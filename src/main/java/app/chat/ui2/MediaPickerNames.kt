package app.chat.ui2

import androidx.lifecycle.LiveData
import app.profile.GalleryViewModel
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser

/** The signed-in user as MediaPickerFragment collects it (UserViewModel.observeUser). */
val GalleryViewModel.ownerUser: LiveData<OwnerUser?> get() = observeUser()
