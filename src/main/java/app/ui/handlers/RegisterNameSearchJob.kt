/*
 * Checks a typed name after a 400 ms pause unless the activity is initialized; then it only clears
 * that flag when the query differs from the input's tag.
 */
package app.ui.handlers

import androidx.appcompat.widget.AppCompatEditText
import com.jalriren.chat.dating.massenger.view.RegisterNameActivity
import kotlinx.coroutines.delay

class RegisterNameSearchJob(
    val activity: RegisterNameActivity,
    val query: CharSequence
) {
    suspend fun run() {
        if (activity.initialized) {
            val input = activity.binding.nameInput
            val tagStr = (input as AppCompatEditText).tag?.toString()
            if (tagStr != query.toString()) {
                activity.initialized = false
            }
        } else {
            // Debounce typing before checking the name
            delay(400L)
            activity.getViewModel().checkName(query.toString())
        }
    }
}
