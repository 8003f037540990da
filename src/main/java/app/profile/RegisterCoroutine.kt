/*
 * Registers the user with the stored register token, saves the returned owner profile, session
 * settings and tokens, and reports the outcome through the view model's registerResult. On
 * success, SessionManager, the ObjectBox owner box and AppPrefs are written in that order, and
 * success is posted only after all of them. Each failure type maps to its own Resource.error, and
 * any other exception is reported as a connection error.
 */
package app.profile

import app.core.ObjectBoxHolder
import app.core.AppPrefs
import app.core.SessionManager
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.massenger.model.entity.RegisterResult
import com.jalriren.chat.dating.massenger.model.entity.Resource
import app.api.ApiClient
import app.api.RegisterApi
import app.errors.FormattedWarningException
import app.errors.UnknownStateException
import app.errors.GenericErrorException

class RegisterCoroutine(private val viewModel: RegisterNameViewModel, private val body: RegisterReqBody) {

    suspend operator fun invoke(){

        try {
            // A missing register token becomes an empty string, and the call runs inside
            // refreshSession.
            val result: RegisterResult = ApiClient.refreshSession{ ApiClient.createService(RegisterApi::class.java, AppPrefs.prefs.getString("registerToken", "") ?: "").register(body, "naz") }
            result.user.apply {
                SessionManager.uid = this.uid

                // read but not kept in the session
                onlineListLoaderDelay

                SessionManager.groupsLoaderDelay = this.groupsLoaderDelay
                SessionManager.onlineTimeRefresherDelayStart = this.onlineTimeRefresherDelayStart
                SessionManager.onlineTimeRefresherDelayEnd = this.onlineTimeRefresherDelayEnd
                SessionManager.pvRequestNotifEnabled = pvRequestNotifEnabled

                // A fixed id of 1 makes put overwrite the same stored owner row on every
                // registration instead of adding a new one.
                id = 1
                ObjectBoxHolder.store.boxFor(OwnerUser::class.java).put(this)
            }

            AppPrefs.accessToken = result.accessToken
            AppPrefs.refreshToken = result.refreshToken
            AppPrefs.isLoggedIn = true
            AppPrefs.flag = true
            // An existing nonzero mode is kept; only mode 0 takes the view model's kind.
            if (AppPrefs.mode == 0){
                AppPrefs.mode = viewModel.kind
            }
            // postValue is used because this coroutine need not run on the main thread.
            viewModel.registerResult.postValue(Resource.success(true))

        } catch (e: FormattedWarningException) {
            // The warning's own code becomes the message resource, with no text.
            viewModel.registerResult.postValue(Resource.error(e.code, null))
        } catch (e: UnknownStateException) {
            viewModel.registerResult.postValue(Resource.error(R.string.unknown_error, e.message))
        } catch (e: GenericErrorException) {
            viewModel.registerResult.postValue(Resource.error(2131952186, e.message))
        } catch (e: Exception) {
            // These handlers are ordered from specific to general, because this catch-all would
            // otherwise take the earlier exception types.
            viewModel.registerResult.postValue(Resource.error(R.string.connection_error, e.message))
        }
    }
}
