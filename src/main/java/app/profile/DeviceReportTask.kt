/*
 * Reports device details to the server through ApiClient.refreshSession and
 * StringRequestCoroutine. The details are the Android ID, the push token from a Task, the app
 * version name and the caller's source string, passed along with 0. Any Exception is printed and
 * swallowed, so callers get no result or error back.
 */
package app.profile

import android.provider.Settings
import app.api.ApiClient
import app.core.AppContextHolder
import com.jalriren.chat.dating.massenger.App
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

class DeviceReportTask(
    private val prefs: Task<String>,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The push token is read only when the task succeeded; otherwise an empty string is
            // sent.
            val pushToken = if (prefs.isSuccessful) prefs.result as String? else null
            val safePushToken = pushToken ?: ""
            val context = App.appContext
            val androidId = Settings.Secure.getString(
                AppContextHolder.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "null"
            val deviceContext = AppContextHolder.appContext
            val appVersion = try {
                deviceContext.packageManager.getPackageInfo(deviceContext.packageName, 0).versionName ?: "null"
            } catch (e: Exception) {
                e.printStackTrace()
                "null"
            }
            ApiClient.refreshSession {
                StringRequestCoroutine(
                    androidId,
                    safePushToken,
                    appVersion,
                    source,
                    0
                ).invoke() as Response<Any>
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
