package app.profile

import android.app.Activity
import app.api.ApiClient
import app.errors.BaseLocalizedException
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseFlow
import app.payment.PaymentHolder
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.Product
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch

class ActivityLaunchViewModel(savedStateHandle: SavedStateHandle): UserViewModel() {
    private val mutableResult = MutableLiveData<Resource<List<Product>>>()
    val result = mutableResult
    val isEmpty: Boolean
    var scanSession: PurchaseFlow? = null
    init {
         // Defaults to false when the saved state has no "empty" entry.
         isEmpty = savedStateHandle.get<Boolean>("empty")?:false
    }

    override fun onCleared() {
        // Stops the payment holder's scanner, if there is one, before the session reference is
        // dropped.
        scanSession?.let { session->
            val paymentHolder = session.holder as PaymentHolder?
            if (paymentHolder != null) {
                paymentHolder.scanner.disconnect()
            }

        }
        scanSession = null
    }

    fun startLoading(activity: Activity) {
        result.setValue(Resource.loading())
        viewModelScope.launch(dispatcher) {
            PurchaseSaveLambda(this@ActivityLaunchViewModel, activity)()
        }

    }

    /** Opens a bank payment for the product (createPaymentV2); the sheet shows it on success. */
    suspend fun verifyPayment(result: MutableLiveData<Resource<Any>>, product: Product) {
        try {
            result.postValue(Resource.success(ApiClient.executeCall { startPayment(product) }))
        } catch (e: BaseLocalizedException) {
            e.printStackTrace()
            result.postValue(Resource.error(e.code, e.message, *e.args))
        }
    }

    /** The context the credit sheet launches this view model's calls in (its dispatcher). */
    val scope get() = dispatcher

    /** The billing session, as the credit sheet reads it (scanSession). */
    val paymentState get() = scanSession

    /** The credit sheet's name for startLoading. */
    fun init(activity: Activity) = startLoading(activity)

    /** startLoading and the owner user under the names ResourceStateObserver uses. */
    fun attach(activity: Activity) = startLoading(activity)
    val user get() = getOwnerUser()

    /** Verifies a bank payment (VerifyPaymentCoroutine's verifyPayment), as the credit sheet calls it. */
    suspend fun verifyPayment(result: MutableLiveData<Resource<Any>>, payment: BankPayment) =
        app.profile.verifyPayment(result, payment)
}
