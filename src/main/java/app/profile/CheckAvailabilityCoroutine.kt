package app.profile

import kotlinx.coroutines.sync.withLock

// Runs the purchase check while holding the view model's mutex
internal class CheckAvailabilityCoroutine(val viewModel: PurchaseViewModel, val purchase: PurchaseData?) {
    suspend fun run() {
        viewModel.mutex.withLock {
            // Nothing happens when scanSession is null. purchase may be null.
            viewModel.scanSession?.check(purchase)
        }
    }
}
