/*
 * Places a live camera preview over a gallery item after a short pause. run waits 300 ms. If the
 * item's layout has no view with the preview id yet, it creates a silent, picture-only CameraView
 * and ties it to the bottom sheet's view lifecycle, or else to the activity. It then adds the view
 * with the camera button's layout params.
 */
package app.chat.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Mode
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.delay
import app.binding.CoreTask

internal class CameraViewInstaller(
    private val container: GalleryViewHolder,
    private val host: MediaGalleryAdapter,
) {
    suspend fun run() {
        val binding = container.binding as CoreTask
        val context = host.context
        delay(300L)
        val overlay: CameraView?
        // Add the camera preview only once, in place of the camera button
        if ((binding.root as ConstraintLayout).findViewById<View>(2131362021) == null) {
            // This cast requires the adapter context to be a FragmentActivity.
            val bottomSheet = (context as FragmentActivity).supportFragmentManager
                .findFragmentByTag("MediaPickerBottomSheet")
            overlay = CameraView(context)
            // This id is what the check above looks for, so a later run adds no second preview.
            overlay.id = 2131362021
            overlay.setAudio(Audio.OFF)
            overlay.setMode(Mode.PICTURE)
            // Without the bottom sheet, the context itself must also be a LifecycleOwner.
            val lifecycleOwner: LifecycleOwner = if (bottomSheet != null) {
                bottomSheet.viewLifecycleOwner
            } else {
                context as LifecycleOwner
            }
            overlay.setLifecycleOwner(lifecycleOwner)
            val buttonParams = binding.cameraButton.layoutParams
            (binding.root as ConstraintLayout).addView(overlay, buttonParams)
        }
    }
}
