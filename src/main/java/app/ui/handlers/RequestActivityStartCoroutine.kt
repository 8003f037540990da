/*
 * While the activity is started, each contactChannel event goes to handleEvent, which passes it to
 * a new ContactListCollector built with 1 and the activity. Collection stops on stop and resumes
 * on the next start.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalriren.chat.dating.massenger.view.RequestActivity

internal suspend fun RequestActivity.startRequestStateCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.contactChannel.collect { event -> handleEvent(event) }
    }
}

/** Shows a requests list the view model emits. */
internal suspend fun RequestActivity.handleEvent(event: Any?) {
    ContactListCollector(1, this).emit(event)
}
