/*
 * Feeds contactChannel events to handleEvent while the activity is started, cancelling on stop and
 * restarting on each start.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalriren.chat.dating.massenger.view.MainActivity

internal suspend fun MainActivity.startCollectingState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.contactChannel.collect { event -> handleEvent(event) }
    }
}
