package app.profile

import android.provider.Settings
import app.api.ApiClient
import app.core.AppContextHolder
import com.jalriren.chat.dating.massenger.App
import kotlinx.coroutines.CoroutineScope

class DeviceReportTask(
    private val prefs: h5.o_2,
    private val source: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The push token is read only when prefs.k() is true; otherwise an empty string is
            // sent.
            val pushToken = if (prefs.k()) prefs.i() as String? else null
            val safePushToken = pushToken ?: ""
            val context = App.appContext
            // A missing ANDROID_ID is sent as the literal text "null", not as a null value.
            val androidId = Settings.Secure.getString(
                AppContextHolder.appContext.contentResolver,
                Settings.Secure.ANDROID_ID
            ) ?: "null"
            val deviceContext = AppContextHolder.appContext
            // A failed version lookup does not stop the report; it sends "null" instead.
            val appVersion = try {
                s4.a_2.a(deviceContext).c ?: "null"
            } catch (e: Exception) {
                e.printStackTrace()
                "null"
            }
            ApiClient.refreshSession(
                StringRequestCoroutine(
                    value = androidId,
                    pushRegistrationToken = safePushToken,
                    appVersion = appVersion,
                    requestText = source
                )
            )
        } catch (e: Exception) {
            // Any failure is only logged, and the report is not retried.
            e.printStackTrace()
        }
    }
}
