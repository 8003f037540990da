/*
 * Passes the argument list to sendItems on the AuthApi service when kind is 0, or on ChatApi for
 * any other value, and returns that call's result.
 */
package app.profile

import app.api.ApiClient
import app.api.AuthApi
import app.api.ChatApi

// kind selects which service receives the list
class ServiceFetchTask(
    private val kind: Int,
    private val args: ArrayList<Any?>
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) {
            0 -> ApiClient.createService(AuthApi::class.java).sendItems(args)
            else -> ApiClient.createService(ChatApi::class.java).sendItems(args)
        }
}
