/*
 * Exposes the image uri and circle flag from saved state, plus a LiveData built by a TaskRunner.
 */
package app.profile

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.setup.TaskRunner

class ImagePreviewViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val uri = savedStateHandle.get<String>("uri")
    val forceCircle = savedStateHandle.get<Boolean>("forceCircle")
    /** The image's uri string, which TaskRunner kind 14 turns into uriSource. */
    fun getImageUri() = uri
    private val uriSource by lazy(
            LazyThreadSafetyMode.NONE,
            TaskRunner(
                    14,
                    this
            )
    )

    /**
     * uriSource must be declared above this line, because this initializer reads it during
     * construction, so the lazy value is computed at once.
     */
    @Suppress("UNCHECKED_CAST")
    val uriLiveData: LiveData<Uri> = uriSource as LiveData<Uri>
}
