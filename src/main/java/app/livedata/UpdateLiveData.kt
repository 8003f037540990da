package app.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * The chat screen's list updates. A null first value publishes nothing; publish sets the value on
 * the main thread and posts it from any other thread.
 */
class UpdateLiveData<T>(initial: T?) : MutableLiveData<T>() {

    /** Set while a page load is running. */
    var isLoading = false

    init {
        if (initial != null) value = initial
    }

    fun publish(update: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) value = update else postValue(update)
    }
}
