/*
 * Returns whatever AuthApi.sendRequest gives for the four strings in constructor order, building
 * the service on each call; invoke is not an operator here, so callers must call it by name.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi

class StringRequestCoroutine(
    private val firstValue: String,
    private val secondValue: String,
    private val thirdValue: String,
    private val fourthValue: String,
    private val kind: Int
) {

    // Both kinds send the same request.
    suspend fun invoke(): Any? {
        return when (kind) {
            0 -> ApiClient.createService(AuthApi::class.java).sendRequest(firstValue, secondValue, thirdValue, fourthValue)
            else -> ApiClient.createService(AuthApi::class.java).sendRequest(firstValue, secondValue, thirdValue, fourthValue)
        }
    }
}
