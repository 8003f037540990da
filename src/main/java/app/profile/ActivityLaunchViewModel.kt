package app.profile

import android.app.Activity
import app.chat.ViewBindingA
import app.payment.PaymentHolder
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

class ActivityLaunchViewModel(savedStateHandle: androidx.lifecycle.S_2): UserViewModel() {
    private val mutableResult = androidx.lifecycle.E_2()
    val result = mutableResult
    val isEmpty: Boolean
    var scanSession: ViewBindingA<*>? = null
    init {
         // Defaults to false when the saved state has no "empty" entry.
         isEmpty = savedStateHandle.b<Boolean>("empty")?:false
    }

    override fun onCleared() {
        // Stops the payment holder's scanner, if there is one, before the session reference is
        // dropped.
        scanSession?.let { session->
            val paymentHolder = session.holder as PaymentHolder?
            if (paymentHolder != null) {
                paymentHolder.scanner.stop()
            }

        }
        scanSession = null
    }

    fun startLoading(activity: Activity) {
        result.l(Resource.loading())
        androidx.lifecycle.T_2.g(this).launch(dispatcher) {
            startLoader(this@ActivityLaunchViewModel, activity)
        }

    }
}
