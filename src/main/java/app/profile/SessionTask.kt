/*
 * Runs one of several network calls picked by kind, passing input as its argument, and returns the
 * result untyped.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthService
import app.api.ChatService
import app.api.UserService
import app.core.AppPrefs

class SessionTask(private val kind: Int, private val input: String) {

    /**
     * Any kind other than 0 to 3 uses input as the ChatService base URL, with a 5-second timeout.
     */
    suspend fun run(): Any? = when (kind) {
        0 -> {
            // A missing registerToken preference becomes an empty token.
            val token = AppPrefs.prefs.getString("registerToken", "") ?: ""
            ApiClient.createService(
                AuthService::class.java,
                token = token
            ).registerToken(input)
        }

        1 -> ApiClient.createService(UserService::class.java).updateUser(input)
        2 -> ApiClient.createService(AuthService::class.java).lookup(input, "naz")
        3 -> ApiClient.createService(
            UserService::class.java,
            timeoutSeconds = 60
        ).getUser(input, "naz")

        else -> ApiClient.createService(ChatService::class.java, timeoutSeconds = 5, baseUrl = input)
            .connect()
    }
}
