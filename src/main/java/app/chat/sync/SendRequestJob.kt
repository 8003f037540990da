package app.chat.sync

import retrofit2.Response

import app.api.ApiClient
import app.profile.StringRequestCoroutine

/**
 * Runs [ApiClient.refreshSession] with a [StringRequestCoroutine] built from the
 * given strings and prints any exception it throws.
 */
class SendRequestJob(
    private val ownerUid: String,
    private val senderUid: String,
    private val text: String,
    private val type: String
) {

    /**
     * Any Exception is printed and swallowed, so the caller gets no signal that the request
     * failed.
     */
    suspend fun run() {
        try {
            val coroutine = StringRequestCoroutine(ownerUid, senderUid, text, type, 0)
            ApiClient.refreshSession { coroutine.invoke() as Response<Any> }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
