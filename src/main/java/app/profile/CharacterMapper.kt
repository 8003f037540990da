package app.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.jalriren.chat.dating.massenger.model.FirebaseService
import kotlinx.coroutines.launch

/**
 * Receives the Firebase installation id (through CallbackDispatcher kind 22, "null" when it failed)
 * and reports the device with it (DeviceReportTask). Kind 0: target is the main screen's view model,
 * value the push-token task; kind 2: target is FirebaseService, value the new push token.
 * Kind 1 (BraleRex's character transform, TextEmoticonFunction) is not known.
 */
class CharacterMapper(private val target: Any?, private val kind: Int, private val value: Any?) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(installationId: String) {
        when (kind) {
            0 -> {
                val viewModel = target as ViewModel
                viewModel.viewModelScope.launch { DeviceReportTask(value as Task<String>, installationId)(this) }
            }
            2 -> {
                val service = target as FirebaseService
                service.scope.launch { DeviceReportTask(Tasks.forResult(value as String), installationId)(this) }
            }
            else -> throw IllegalArgumentException("CharacterMapper kind $kind")
        }
    }
}
