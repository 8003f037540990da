package app.chat.ui2

import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.utils.getUriForFile
import java.io.File

/**
 * The library roles that R8 merged into ActionDispatcher under types 2 and 3: a coroutines
 * completion handler (R9.W_2) and CanHub's CropImageActivity.openSource, which reads the
 * activity's private launchers. They can't compile against the real libraries; nothing in the
 * app builds them.
 */
class ActionDispatcherLibraryRoles(val type: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when(type) {
            2 -> {
                (target as R9.W_2).d(param as Throwable)
            }
            3 -> {
                val source = param as CropImageActivity.Source
                val activity = target as CropImageActivity
                when (source) {
                    CropImageActivity.Source.CAMERA -> {
                        val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
                        file.createNewFile()
                        file.deleteOnExit()
                        // The URI is stored on the activity before the camera launch.
                        val uri = getUriForFile(activity, file)
                        activity.latestTmpUri = uri
                        activity.takePicture.launch(uri)
                    }
                    CropImageActivity.Source.GALLERY -> {
                        activity.pickImageGallery.launch("image/*")
                    }
                }
            }
        }
        return Unit
    }
}
