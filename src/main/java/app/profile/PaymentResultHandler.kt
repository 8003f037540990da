/*
 * Turns one purchase outcome into a value on a single LiveData. A failure becomes an error
 * resource. A non-null BankPayment becomes a success straight away. Anything else starts a
 * verification coroutine that writes its own result to the same LiveData. The class is itself a
 * four-argument function, so it can be passed wherever such a callback is expected, and onResult
 * and onPurchaseResult only forward to invoke.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import com.jalriren.chat.dating.massenger.App
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import ir.cafebazaar.poolakey.entity.PurchaseInfo
import kotlinx.coroutines.launch

/**
 * Handles the payment result: either sets an error, posts success,
 * or launches a coroutine to verify the purchase.
 */
class PaymentResultHandler(
    private val resultLiveData: MutableLiveData<Resource<Any>>,
    private val viewModel: PurchaseViewModel
) : (Boolean, PurchaseInfo?, String?, BankPayment?) -> Unit {
    override fun invoke(success: Boolean, session: PurchaseInfo?, message: String?, payment: BankPayment?) {
        if (!success) {
            // setValue delivers at once and needs the main thread; the success branches use
            // postValue, which can be called from any thread.
            resultLiveData.setValue(Resource.error(R.string.error_server, message))
            return
        }
        // A payment object counts as already settled, so no verification is run.
        if (payment != null) {
            resultLiveData.postValue(Resource.success(payment))
        } else {
            val scope = App.applicationScope
            val resultLiveData = this.resultLiveData
            // The coroutine runs in App.applicationScope on the view model's dispatcher, so it is
            // not tied to this handler.
            scope.launch(viewModel.dispatcher) {
                // A null message is passed on as an empty string, while a null session is passed
                // as is.
                PurchaseVerifyCoroutine(session, viewModel, resultLiveData, message ?: "").run()
            }
        }
    }

    /** The credit sheet's name for invoke. */
    fun onResult(success: Boolean, session: PurchaseInfo?, message: String?, payment: BankPayment?) =
        invoke(success, session, message, payment)

    /** PurchaseCallback's name for invoke. */
    fun onPurchaseResult(success: Boolean, session: PurchaseInfo?, message: String?, payment: BankPayment?) =
        invoke(success, session, message, payment)
}
