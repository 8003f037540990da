/*
 * Logs the user into chat and reports the result through listState. On success it stores the
 * returned user in the current session, sets loggedChat in preferences and posts success(true).
 */
package app.profile

import androidx.core.content.edit
import app.api.ApiClient
import app.core.AppPrefs
import app.core.SessionManager
import app.errors.BaseLocalizedException
import com.jalriren.chat.dating.massenger.model.entity.Resource

suspend fun loginChat(
    userDetails: BaseItemViewModel,
    phone: String,
    code: String,
    isPassword: Boolean,
) {
    val liveData = userDetails.listState
    try {
        // Try login
        val user = ApiClient.refreshSession { retrofit2.Response.success(loginCall(phone, isPassword, code)) }

        // Update current user object
        with(SessionManager.currentUser()) {
            // With no current session the user is not saved, but the loggedChat preference is
            // still set.
            if (this != null) {
                this.user = user
                SessionManager.save(this)
            }
        }

        // Save pref
        AppPrefs.prefs.edit {
            putBoolean("loggedChat", true)
        }

        // Send success event
        liveData.value = Resource.success(true)
    } catch (ex: BaseLocalizedException) {
        // Handle error
        liveData.value = Resource.error(
            ex.code,
            ex.message,
            *ex.args
        )
    }
}
