/*
 * Sends one comment request through a ChatApi service built by ApiClient. The comment is
 * serialised to JSON with Gson, and the other arguments are passed through unchanged.
 */
package app.profile

import app.api.ChatApi
import app.api.ApiClient
import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.google.gson.Gson

class SubmitCommentJob2(
    private val isBackCommentRequest: Boolean,
    private val postcardId: ArrayList<String>,
    private val pageNum: Int,
    private val comment: Comment,
    private val token: String,
    private val authorization: String
) {
    /**
     * createService is called again on every run, and run returns whatever requestComment returns.
     */
    suspend fun run() = ApiClient.createService(ChatApi::class.java)
        .requestComment(
            isBackCommentRequest,
            postcardId,
            pageNum,
            Gson().toJson(comment),
            token,
            authorization
        )
}
