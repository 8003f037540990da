package app.profile

import app.api.ApiClient
import app.api.ChatApi
import com.jalriren.chat.dating.massenger.model.entity.Comment
import retrofit2.Response

/** ResourceEmitCoroutine's call: FetchTask's with the mode last (its captured values in that order). */
class ListUpdateTask(
    private val enabled: Boolean,
    private val items: ArrayList<Any?>,
    private val type: Int,
    private val query: String,
    private val mode: Int
) {
    suspend fun invoke(): Any? = FetchTask(mode, enabled, items, type, query).invoke()
}

/** UpdateStatusCoroutine's call: FetchTask's shape without a mode; it takes the one no other caller takes (3). */
class UpdateStatusTask(
    private val isEnabled: Boolean,
    private val items: ArrayList<Any?>,
    private val position: Int,
    private val text: String?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = FetchTask(3, isEnabled, items, position, text ?: "").invoke()
}

/**
 * SessionStartCoroutine's call (ItemReportTask, which takes the six values of BaseActivity.confirmRemoveItems'
 * action): the admin's removal of the items, sent as the selection menu's removal is (admin/moderate, "remove").
 */
class ListSubmitTask(
    private val enabled: Boolean,
    private val items: java.util.ArrayList<Any?>,
    private val query: String
) {
    suspend fun invoke(): Response<Boolean> = ApiClient.createService(ChatApi::class.java)
        .moderate("remove", enabled, items.map { it?.toString() }, 0, null, null, null, query)
}

/** CommentSubmitLambda's call: SubmitCommentJob2's (the same six values), the items as their ids. */
class CommentRequestLambda(
    private val flag: Boolean,
    private val items: ArrayList<*>,
    private val index: Int,
    private val comment: Comment,
    private val text: String,
    private val extraText: String
) {
    suspend operator fun invoke(): Response<Boolean> =
        SubmitCommentJob2(flag, ArrayList(items.map { it.toString() }), index, comment, text, extraText).run()
}
