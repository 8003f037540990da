/*
 * Verifies a bank payment with the server and sets the outcome on result with setValue, so it must
 * run on the main thread. A failed call, a result whose success is false, or an exception while
 * reading the result each become an error with R.string.error_server_general.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.BankPayment
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult

suspend fun verifyPayment(result: MutableLiveData<Resource<Any>>, payment: BankPayment) {
    val verifyResult: VerifyPaymentResult
    try {
        verifyResult = ApiClient.executeCall { verifyBankPayment(payment) }
    } catch (e: Exception) {
        e.printStackTrace()
        result.value =
            Resource.error(R.string.error_server_general, e.message)
        return
    }
    // The server answered but may still refuse, and in that case its message becomes the error
    // text.
    try {
        if (verifyResult.success) {
            result.value = Resource.success(verifyResult)
        } else {
            result.value = Resource.error(R.string.error_server_general, verifyResult.message)
        }

    } catch (e: Exception) {
        e.printStackTrace()
        result.value =
            Resource.error(R.string.error_server_general, e.message)
    }

}
