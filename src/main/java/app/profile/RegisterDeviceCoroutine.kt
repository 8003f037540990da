/*
 * Registers the push token with the auth API, along with the device model and app version, and
 * returns the server's Boolean result.
 */
package app.profile

import android.os.Build
import app.api.ApiClient
import app.api.AuthApi

suspend fun registerDevice(
    token: String,
    pushMechanism: Byte,
    appVer: Int,
): Boolean {
    val api = ApiClient.createService(AuthApi::class.java)
    return api.registerDevice(
        token = token,
        pushMechanism = pushMechanism,
        appVer = appVer,
        model = Build.MODEL,
        versionCode = 3103,
    )
}
