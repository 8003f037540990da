/*
 * Fetches the owner user through ApiClient.refreshSession and copies its uid, delays and
 * notification flag into SessionManager. It saves the user to ObjectBox, publishes its credit and
 * stores its forceWebSocket flag in preferences. The outcome is recorded as SUCCESS or ERROR in
 * the view model's status.
 */
package app.profile

import androidx.core.content.edit
import app.api.ApiClient
import app.api.StartupCoroutine
import app.core.AppPrefs
import app.core.ObjectBoxHolder as BoxStoreHolder
import app.core.CreditStore
import app.core.SessionManager
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource

class OwnerUserLoader(private val viewModel: UserViewModel) {

    suspend fun load() {
        // A BaseLocalizedException becomes ERROR. Any other exception, including a failed cast to
        // OwnerUser, propagates and leaves status as it was.
        viewModel.status = try {
            val user = ApiClient.refreshSession(StartupCoroutine(1, 8, null)) as OwnerUser

            SessionManager.uid = user.uid
            user.onlineListLoaderDelay
            SessionManager.groupsLoaderDelay = user.groupsLoaderDelay
            SessionManager.onlineTimeRefresherDelayStart =
                user.onlineTimeRefresherDelayStart
            SessionManager.onlineTimeRefresherDelayEnd = user.onlineTimeRefresherDelayEnd
            SessionManager.pvRequestNotifEnabled = user.pvRequestNotifEnabled

            // A fixed id of 1 makes put replace the same row on every load.
            user.id = 1
            val forceWebSocket = user.forceWebSocket

            BoxStoreHolder.store.boxFor(OwnerUser::class.java)
                .put(user)

            CreditStore.credit.postValue(user.credit)
            AppPrefs.prefs.edit { putBoolean("forceWebSocket", forceWebSocket) }
            Resource.Status.SUCCESS
        } catch (e: BaseLocalizedException) {
            e.printStackTrace()
            Resource.Status.ERROR
        }
    }
}
