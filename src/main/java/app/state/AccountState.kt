package app.state

import androidx.lifecycle.MutableLiveData

/** The signed-in account's credit, shown in the main screen's header and set after a credit upload. */
object AccountState {
    val credit = MutableLiveData<Int>()
}
