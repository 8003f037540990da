package listeners

import androidx.lifecycle.viewModelScope
import app.profile.PrivacyViewModel
import app.profile.registerDevice
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

/**
 * Completion listeners of the app's Play services tasks, picked by kind: 20 receives the FCM token
 * for the main screen's view model (target) and registers this device for push with it.
 */
class AppListener(private val kind: Int, private val target: Any) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        when (kind) {
            20 -> {
                // A failed token task registers nothing; the next start asks again. A failed call is only logged.
                if (!task.isSuccessful) return
                val token = task.result ?: return
                val vm = target as PrivacyViewModel
                vm.viewModelScope.launch(vm.dispatcher) {
                    try {
                        // 1: the push comes through FCM.
                        registerDevice(token, 1, 3103)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> throw IllegalArgumentException("AppListener kind $kind")
        }
    }
}
