/*
 * Sends the request call through a ChatApi service that ApiClient creates on every run and returns
 * its result; failures propagate to the caller, such as ContactRequestCoroutine.
 */
package app.profile

import app.api.ApiClient
import app.api.ChatApi

internal class RequestCoroutine(private val notify: Boolean,
                                private val items: ArrayList<Any>,
                                private val username: String,
                                private val count: Int,
                                private val iteration: Byte,
                                private val timestamp: String) {

    suspend fun run() = ApiClient.createService(ChatApi::class.java)
        .request(notify, items, username, count, iteration, timestamp)
}
