package app.profile

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models: the context their coroutines are launched in. It is the main
 * thread, where the coroutines set their LiveData values; the server calls suspend off it.
 */
open class BaseViewModel : ViewModel() {
    @JvmField
    val dispatcher: CoroutineContext = Dispatchers.Main

    /** The context of the loads that read the store or the disk. */
    @JvmField
    val ioDispatcher: CoroutineContext = Dispatchers.IO

    /** Keeps a view model's loads from overlapping. */
    @JvmField
    val mutex = Mutex()
}
