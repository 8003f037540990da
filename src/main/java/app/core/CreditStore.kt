package app.core

import androidx.lifecycle.MutableLiveData

/** The owner's credit, posted when the owner loads, for the screens that show it. */
object CreditStore {
    val credit = MutableLiveData<Int>()
}
