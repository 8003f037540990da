package app.profile

import androidx.lifecycle.SavedStateHandle

/** Sign-up, step 2: the gender from step 1 and the age picked, -1 until one is picked. */
class RegisterAgeViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    @JvmField
    val gender: Byte = savedStateHandle.get<Byte>("gender") ?: 1

    @JvmField
    var age: Int = -1
}
