/*
 * Verifies a purchase with the server, then posts success or a localized error to liveData and
 * starts a mutex-guarded follow-up check on the view model's scope.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.core.AppPrefs
import app.errors.NetworkErrorException
import app.errors.UnknownErrorException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import kotlinx.coroutines.launch
import retrofit2.Response

class PurchaseVerifyCoroutine(private val contact: PurchaseData?,
                              private val viewModel: PurchaseViewModel,
                              private val liveData: MutableLiveData<Resource<Any>>,
                              private val errorMessage: String) {
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun run() {
        try {
            // A non-empty token on the purchase data wins; otherwise the saved purchaseToken
            // preference is used, and a null from it becomes an empty string.
            val token = if (contact?.purchaseToken?.isNotEmpty() == true) contact!!.purchaseToken
            else AppPrefs.prefs.getString("purchaseToken", "")
            @Suppress("UNCHECKED_CAST")
            ApiClient.executeCall { BaseMessageHolder(5, contact, token ?: "").invoke() as Response<String> }
            // This runs as a separate coroutine, so success is posted without waiting for the
            // mutex.
            viewModel.viewModelScope.launch { CheckAvailabilityCoroutine(viewModel, contact).run() }
            liveData.postValue(Resource.success(true))
        } catch (ex: Exception) {
            // Only unknown or network errors start ValidateSessionCoroutine, but every caught
            // exception still posts the buyers_remorse error with errorMessage.
            if (ex is UnknownErrorException || ex is NetworkErrorException)
                viewModel.viewModelScope.launch { ValidateSessionCoroutine(viewModel, contact).run() }
            ex.printStackTrace()
            liveData.postValue(Resource.error(R.string.buyers_remorse, errorMessage))
        }
    }
}
