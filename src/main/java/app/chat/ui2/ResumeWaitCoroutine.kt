package app.chat.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ResumeWaitCoroutine(val fragment: RechargeSheetFragment) {
    suspend operator fun invoke() {
        // Starts RetryCoroutine each time the fragment reaches RESUMED and cancels it when it
        // falls below. Suspends until the lifecycle is destroyed.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, RetryCoroutine(fragment, null))
    }
}
