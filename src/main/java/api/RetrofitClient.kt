package api

import app.api.ApiClient
import app.api.StartupCoroutine
import retrofit2.Response

/** ApiClient.refreshSession under the name the first commit's main view model calls. */
object RetrofitClient {
    suspend fun <T : Any> request(block: suspend () -> Response<out T>): T = ApiClient.refreshSession(block)
}

/** The groups call (StartupCoroutine kind 4) under the main view model's first-commit name. */
@Suppress("FunctionName")
fun GroupsRequest(arity: Int, kind: Int, cont: Any?): suspend () -> Response<out Any> = StartupCoroutine(arity, kind, cont)
