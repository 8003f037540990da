/*
 * Requests an OTP code for the given account and reports the outcome in the view model's
 * loginResult LiveData. On success, the optional callback receives the result before the success
 * value is set.
 */
package app.profile

import app.api.ApiClient
import app.api.OtpApi
import app.errors.AltNetworkErrorException
import app.errors.FormattedWarningException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.LoginResult
import com.jalriren.chat.dating.massenger.model.entity.Resource

class LoginCoroutine(
    private val callback: ((LoginResult) -> Unit)?,
    private val viewModel: PhoneVerificationViewModel,
    private val account: String,
) {
    suspend operator fun invoke() {
        val liveData = viewModel.loginResult
        try {
            val result: LoginResult = ApiClient.executeCall { ApiClient.createService(OtpApi::class.java).requestCode(account) }
            callback?.invoke(result)
            liveData.value = Resource.success(result)
        } catch (e: FormattedWarningException) {
            liveData.value = Resource.error(e.code, null)
        } catch (e: AltNetworkErrorException) {
            liveData.value =
                Resource.error(R.string.external_unknown_error, e.message)
        } catch (e: Exception) {
            liveData.value = Resource.error(R.string.network_unknown_error, e.message)
        }

    }
}
