/*
 * Passes LiveData observation to DialogHelper, which ties the observer to the owner's lifecycle.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The edit screen's name for DialogHelper.observe. */
object LiveDataUtils {
    /**
     * JvmStatic lets Java callers skip INSTANCE.
     */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) =
        DialogHelper.observe(liveData, owner, observer)
}
