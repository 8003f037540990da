/*
 * Polls the camera activity in a loop and sends a contact event over the chat socket for the
 * current contact, suspending between rounds.
 */
package app.ui.handlers

import app.chat.sync.ChatSocketHandler
import com.jalriren.chat.dating.massenger.view.CameraActivity
import com.otaliastudios.cameraview.controls.Mode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CameraStatsCoroutine(scope: CoroutineScope, activity: CameraActivity) {
    // Reports the camera state every three seconds while the scope is active
    while (scope.isActive) {
        val contactUid = activity.contactUid
        if (contactUid != null) {
            // Video mode sends action 6 and any other mode sends 5. A round with a null contactUid
            // sends nothing but still waits.
            val actionType = if (activity.binding.cameraView.mode == Mode.VIDEO) 6 else 5
            ChatSocketHandler.onContactEvent(actionType, contactUid, "")
        }

        kotlinx.coroutines.delay(3000L)
    }
}
