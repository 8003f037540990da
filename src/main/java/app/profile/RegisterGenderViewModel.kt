package app.profile

import androidx.lifecycle.MutableLiveData

/** Sign-up, step 1: the chosen gender, 1 male or 2 female; none until one is picked. */
class RegisterGenderViewModel : BaseViewModel() {
    @JvmField
    val gender = MutableLiveData<Byte>()
}
