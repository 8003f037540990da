package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import kotlinx.coroutines.delay

suspend fun EditProfileSearchTask(activity: EditProfileActivity, s: CharSequence?) {
    // While suppressed, no search runs; suppression lifts only once search is enabled and the
    // query differs from the previous one.
    if (activity.nameValid) {
        if (activity.isTextUpdating && activity.savedName != activity.draftName) {
            activity.nameValid = false
        }
        return
    }
    if (activity.isTextUpdating) {
        // Debounce before searching with the typed text
        delay(400)
        activity.viewModel.searchPlaces(s.toString())
    }
}
