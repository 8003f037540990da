/*
 * Adapts deleteAvatar to a suspend lambda by passing it the raw continuation; the call either
 * returns its Response at once or suspends and resumes later.
 */
package app.profile

import app.api.ApiClient
import app.api.UserApi
import retrofit2.Response
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class IntRequestCoroutine(
    private val argument: Int
) : suspend () -> Response<Any> {

    override suspend fun invoke(): Response<Any> {
        return suspendCoroutineUninterceptedOrReturn { ApiClient.createService(UserApi::class.java).deleteAvatar(argument, it) }
    }
}
