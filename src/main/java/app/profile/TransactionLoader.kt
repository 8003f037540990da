/*
 * Loads transaction data through TransactionCall(transaction, 1) inside ApiClient.refreshSession
 * and posts it to liveData, wrapping the returned Resource in a further success Resource.
 */
package app.profile

import app.api.ApiClient
import com.jalriren.chat.dating.massenger.R
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import androidx.lifecycle.MutableLiveData

class TransactionLoader(
    private val liveData: MutableLiveData<Resource<*>>,
    private val transaction: Transaction
) {
    suspend fun invoke() {
        try {
            val data: Resource<*> = ApiClient.refreshSession(TransactionCall(transaction, 1))
            liveData.setValue(Resource.success(data))
        } catch (e: Exception) {
            e.printStackTrace()
            // A BaseLocalizedException keeps its own string resource and format args, spread into
            // the error; any other exception falls back to unknown_err with its message.
            if (e is BaseLocalizedException) {
                liveData.setValue(
                    Resource.error<Any>(
                        e.code,
                        e.message,
                        *e.args
                    )
                )
            } else liveData.setValue(Resource.error<Any>(R.string.unknown_err, e.message))
        }
    }
}
