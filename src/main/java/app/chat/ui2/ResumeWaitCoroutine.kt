/*
 * Runs RetryCoroutine each time the fragment reaches RESUMED, and cancels it whenever the fragment
 * drops below that state.
 */
package app.chat.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ResumeWaitCoroutine(val fragment: RechargeSheetFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, RetryCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
