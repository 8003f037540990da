package app.profile

import app.api.ApiClient
import app.api.UserApi

class IntRequestCoroutine(
    private val argument: Int
) {

    suspend fun invoke(): Any? {
        // Forwards argument unchanged to UserApi.load and returns its result untyped.
        return ApiClient.createService(UserApi::class.java).load(argument)
    }
}
