/*
 * Sends the transaction through TransactionCall(transaction, 2) inside ApiClient.refreshSession
 * and posts the verification result to liveData.
 */
package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.model.entity.VerifyPaymentResult
import androidx.lifecycle.MutableLiveData

class PaymentVerifier(
    private val liveData: MutableLiveData<Resource<*>>,
    private val transaction: Transaction
) {
    suspend fun invoke() {
        try {
            val result: VerifyPaymentResult =
                ApiClient.refreshSession(TransactionCall(transaction, 2))

            // A reply with success false still ends as an error, pairing unknown_err with the
            // server's message.
            if (result.success)
                liveData.setValue(Resource.success(result))
            else liveData.setValue(Resource.error<Any>(R.string.unknown_err, result.message))
        } catch (e: Exception) {
            // Any exception is logged and reported as unknown_err, unlike TransactionLoader, which
            // keeps localized codes.
            e.printStackTrace()
            liveData.setValue(Resource.error<Any>(R.string.unknown_err, e.message))
        }
    }
}
