/*
 * Verifies a one-time code for the view model's phone number and reports a single outcome on
 * viewModel.resendEvents. A register token means a new user. A user plus both tokens signs an
 * existing user in through SessionManager, ObjectBox and AppPrefs. Any other reply or exception
 * becomes an error or a wrong-code result.
 */
package app.profile

import app.api.ApiClient
import app.api.OtpApi
import app.core.AppPrefs
import app.core.ObjectBoxHolder
import app.core.SessionManager
import app.errors.AltNetworkErrorException
import app.errors.FormattedWarningException
import app.errors.UnknownStateException
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.AuthResult
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource

class AuthResultHandler(private val viewModel: OtpViewModel, private val code: String) {
    suspend fun invoke() {
        val result = viewModel.resendEvents
        try {
            val res: AuthResult = ApiClient.refreshSession { ApiClient.createService(OtpApi::class.java).verifyCode(viewModel.phoneNumber, code) }
            // The register token is checked first, so a reply carrying it counts as a new user
            // even when user fields are also set; commit() writes the preference synchronously
            // before the result is posted.
            if (res.registerToken != null) {
                AppPrefs.prefs.edit().putString(
                    "registerToken",
                    res.registerToken
                ).commit()
                result.setValue(Resource.success(ResultCode.SUCCESS_NEW_USER))
            } else if (res.user != null && res.accessToken != null && res.refreshToken != null) {
                SessionManager.uid = res.user!!.uid
                SessionManager.groupsLoaderDelay = res.user!!.groupsLoaderDelay
                SessionManager.onlineTimeRefresherDelayStart =
                    res.user!!.onlineTimeRefresherDelayStart
                SessionManager.onlineTimeRefresherDelayEnd = res.user!!.onlineTimeRefresherDelayEnd
                SessionManager.pvRequestNotifEnabled = res.user!!.pvRequestNotifEnabled
                // A fixed id of 1 makes the ObjectBox put overwrite the same owner record on every
                // login instead of adding a new row.
                res.user!!.id = 1
                ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(res.user!!)
                AppPrefs.accessToken = res.accessToken!!
                AppPrefs.refreshToken = res.refreshToken!!
                AppPrefs.isLoggedIn = true
                AppPrefs.flag = true
                result.setValue(Resource.success(ResultCode.SUCCESS_OLD_USER))
            } else {
                result.setValue(
                    Resource.error(
                        R.string.unknown_err,
                        null
                    )
                )
            }
        } catch (e: FormattedWarningException) {
            // Catch clauses are tried top to bottom, so these specific exception types must stay
            // above the general Exception catch.
            result.setValue(Resource.error(e.code, null))
        } catch (e: UnknownStateException) {
            // A wrong code is reported as a success resource carrying WRONG_CODE, not as an error.
            result.setValue(Resource.success(ResultCode.WRONG_CODE))
        } catch (e: AltNetworkErrorException) {
            result.setValue(Resource.error(R.string.err_network, e.message))
        } catch (e: Exception) {
            result.setValue(Resource.error(R.string.unknown_err, e.message))
        }
    }
}
