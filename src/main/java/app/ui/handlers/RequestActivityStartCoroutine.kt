package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.jalriren.chat.dating.massenger.view.RequestActivity

internal suspend fun RequestActivity.startRequestStateCollection() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.events.collect { event -> handleEvent(event) }
    }
}
