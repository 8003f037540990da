/*
 * Runs a debounced profile search when text changes, unless searching is suppressed; a suppressed
 * call only clears the suppression once the current query differs from the previous one.
 */
package app.ui.handlers

import com.jalriren.chat.dating.massenger.view.EditProfileActivity
import kotlinx.coroutines.delay

suspend fun EditProfileSearchTask(activity: EditProfileActivity, s: CharSequence?) {
    if (activity.suppressSearch) {
        // Suppression never searches for this call, even when it is cleared here.
        if (activity.searchEnabled && activity.currentQuery != activity.previousQuery) {
            activity.suppressSearch = false
        }
        return
    }
    if (activity.searchEnabled) {
        // Debounce before searching with the typed text
        delay(400)
        activity.viewModel.search(s.toString())
    }
}
