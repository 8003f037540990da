package app.profile

import ir.cafebazaar.poolakey.entity.PurchaseInfo
import kotlinx.coroutines.sync.withLock

// Runs the purchase check while holding the view model's mutex
class ValidateSessionCoroutine(private val viewModel: ActivityLaunchViewModel, private val purchase: PurchaseInfo?) {
    suspend fun run() {
        viewModel.mutex.withLock {
            // Nothing happens when scanSession is null. purchase may be null.
            viewModel.scanSession?.check(purchase)
        }
    }
}
