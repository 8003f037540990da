/*
 * Maps the server's transaction check reply to a TransactionStatus and posts it to a LiveData as
 * success or error. Replies outside the five known strings become errors. Two thin helpers return
 * raw responses: one checks an authority, the other confirms a payment using a purchase token read
 * from preferences.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.api.AuthApi
import app.api.PaymentApi
import app.core.AppPrefs
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun verifyTransaction(
    liveData: MutableLiveData<Resource<TransactionStatus?>?>,
    transaction: Transaction
) {
    try {
        val apiResponse: String? = ApiClient.executeCall {
            ApiClient.createService(AuthApi::class.java).checkTransaction(
                transaction.authority,
                transaction.method
            )
        } as String?
        val status: TransactionStatus?
        if (apiResponse == "VERIFIED") {
            status =
                TransactionStatus.VERIFIED
        } else if (apiResponse == "PAID") {
            status =
                TransactionStatus.PAID
        } else if (apiResponse == "IN_BANK") {
            status =
                TransactionStatus.IN_BANK
        } else if (apiResponse == "FAILED") {
            status =
                TransactionStatus.FAILED
        } else {
            // Any other reply, including null, is thrown with the reply as its message. For
            // example, "PENDING" ends up as an error with code 2131952264 and a null message.
            if (apiResponse != "REVERSED") {
                throw Exception(apiResponse)
            }
            status =
                TransactionStatus.REVERSED
        }
        liveData.setValue(Resource.success<TransactionStatus?>(status))
    } catch (e: Exception) {
        e.printStackTrace()
        // Localized exceptions keep their own code, message and args. All others collapse to the
        // fixed code below.
        if (e is BaseLocalizedException) {
            liveData.setValue(
                Resource.error<TransactionStatus?>(
                    e.code,
                    e.message,
                    *e.args
                )
            )
        } else {
            liveData.setValue(
                Resource.error<TransactionStatus?>(
                    2131952264,
                    null
                )
            )
        }
    }
}

/**
 * Unlike verifyTransaction, this calls the service directly without the executeCall wrapper and
 * returns the response unchanged.
 */
internal suspend fun checkTransactionAuthority(transaction: Transaction): Any? =
    ApiClient.createService(AuthApi::class.java).checkAuthority(transaction.authority)

// Reports the transaction as successful, authorized with the stored purchase token
internal suspend fun confirmTransaction(transaction: Transaction): Any? {
    // A missing preference falls back to the default, so the token passed on is never null.
    val purchaseToken = AppPrefs.prefs.getString("purchaseToken", "") ?: ""
    // The continuation goes straight to verifyPayment, so the call either returns its result at
    // once or suspends until the service resumes it.
    return suspendCoroutineUninterceptedOrReturn<Any?> { ApiClient.createService(PaymentApi::class.java, purchaseToken)
        .verifyPayment(transaction.amount, transaction.authority, "OK", transaction.method, it) }
}
