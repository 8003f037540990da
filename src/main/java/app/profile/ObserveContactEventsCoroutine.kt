package app.profile

import app.chat.sync.ChatSocketHandler

class ObserveContactEventsCoroutine(
    private val viewModel: ProfileViewModel2,
) {
    // Collects contact events for as long as the caller's scope is active.
    suspend operator fun invoke() {
        // Each call collects with a new collector bound to viewModel.
        ChatSocketHandler.contactEvents.collect(ContactEventCollector(viewModel))
    }
}
