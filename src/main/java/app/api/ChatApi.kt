package app.api

import app.profile.ApiRequest
import com.jalriren.chat.dating.massenger.model.entity.Item
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Theme
import retrofit2.Response
import retrofit2.http.Body
import com.jalriren.chat.dating.massenger.model.entity.LottieStickerCategory
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls of the chat side: reports and the admin's moderation of users, comments and messages.
 * Item ids go as repeated "ids" keys; a duration of 0 lifts the measure.
 */
interface ChatApi {
    @POST("chat/report")
    suspend fun request(
        @Query("fromReport") fromReport: Boolean,
        @Query("ids") ids: ArrayList<Any>,
        @Query("mediaPath") mediaPath: String,
        @Query("value") value: Int,
        @Query("mediaType") mediaType: Byte,
        @Query("reportMessageUid") reportMessageUid: String
    ): Response<Boolean>

    @POST("admin/moderate")
    suspend fun moderate(
        @Query("action") action: String,
        @Query("fromReport") fromReport: Boolean,
        @Query("ids") ids: List<String?>,
        @Query("duration") duration: Int,
        @Query("messageUid") messageUid: String?,
        @Query("commentId") commentId: String?,
        @Query("profileUserUid") profileUserUid: String?,
        @Query("reportMessageUid") reportMessageUid: String
    ): Response<Boolean>

    /** SubmitCommentJob's call (BaseMessageHolder kind 7): the comment as JSON and its text (path chosen here). */
    @POST("chat/reportMessage")
    suspend fun reportMessage(@Query("comment") comment: String, @Query("text") text: String): Response<Any>

    /** The sticker pages of the chat's emoji popup (loadStickerCategories, StartupCoroutine kind 2; path chosen here). */
    @GET("chat/stickers")
    suspend fun getStickerCategories(): Response<Array<LottieStickerCategory>>

    /** The chat themes the server offers (ThemeLoader; path chosen here). */
    @GET("chat/themes")
    suspend fun getThemes(): Response<MutableList<Theme>>

    /** The selection menu's report: users (LoadUsersJob, ServiceFetchTask kind 1), chats or messages (FetchListJob); path chosen here. */
    @POST("chat/reportItems")
    suspend fun sendItems(@Body items: ArrayList<Any?>): Response<Boolean>

    // ── Moderation and lists: app/profile's moderation-shaped calls, named as their callers name them
    // (paths chosen here). Each takes the selected items' ids, a number (the minutes of a measure), and the
    // report's uid, as BaseActivity's measures do; the stand-in keeps each as the admin's measure of that name.

    /** FetchTask mode 0 (FetchResultLoader). */
    @POST("admin/sendItems")
    suspend fun sendItems(@Query("force") force: Boolean, @Query("items") items: ArrayList<Any?>, @Query("limit") limit: Int, @Query("keyword") keyword: String): Response<Boolean>

    /** FetchTask mode 1 (FetchResultCoroutine). */
    @POST("admin/saveItems")
    suspend fun saveItems(@Query("force") force: Boolean, @Query("items") items: ArrayList<Any?>, @Query("limit") limit: Int, @Query("keyword") keyword: String): Response<Boolean>

    /** FetchTask mode 2 (ListUpdateTask). */
    @POST("admin/deleteItems")
    suspend fun deleteItems(@Query("force") force: Boolean, @Query("items") items: ArrayList<Any?>, @Query("limit") limit: Int, @Query("keyword") keyword: String): Response<Boolean>

    /** FetchTask's other modes (UpdateStatusTask). */
    @POST("admin/fetchItems")
    suspend fun fetchItems(@Query("force") force: Boolean, @Query("items") items: ArrayList<Any?>, @Query("limit") limit: Int, @Query("keyword") keyword: String): Response<Boolean>

    /** MessageSendRequest variant 0: a measure that names a message too (its JSON). */
    @POST("admin/sendMessage")
    suspend fun sendMessage(@Query("enabled") enabled: Boolean, @Query("items") items: ArrayList<Any>, @Query("position") position: Int, @Query("message") message: String, @Query("text") text: String): Response<Boolean>

    /** MessageSendRequest variant 1. */
    @POST("admin/sendGroupMessage")
    suspend fun sendGroupMessage(@Query("enabled") enabled: Boolean, @Query("items") items: ArrayList<Any>, @Query("position") position: Int, @Query("message") message: String, @Query("text") text: String): Response<Boolean>

    /** MessageSendRequest's other variants. */
    @POST("admin/sendReply")
    suspend fun sendReply(@Query("enabled") enabled: Boolean, @Query("items") items: ArrayList<Any>, @Query("position") position: Int, @Query("message") message: String, @Query("text") text: String): Response<Boolean>

    /** SubmitCommentJob2: a measure on the comments' authors, naming the comment (its JSON) and the profile it is on. */
    @POST("admin/requestComment")
    suspend fun requestComment(
        @Query("isBackCommentRequest") isBackCommentRequest: Boolean,
        @Query("postcardId") postcardId: ArrayList<String>,
        @Query("pageNum") pageNum: Int,
        @Query("comment") comment: String,
        @Query("token") token: String,
        @Query("authorization") authorization: String
    ): Response<Boolean>

    /** UserListLoadJob: the number of items the given users may hold (the users go as the body). */
    @POST("admin/fetchUsers")
    suspend fun fetchUsers(@Query("force") force: Boolean, @Body items: ArrayList<Item>, @Query("limit") limit: Int, @Query("keyword") keyword: String): Response<Any>

    /** loginCall's sendItems (LoginCallCoroutine): a page of items after idItemFrom. */
    @POST("chat/sendItems")
    suspend fun sendItems(@Query("isPrivate") isPrivate: Boolean, @Body items: ArrayList<ApiRequest.SendItem>, @Query("idItemFrom") idItemFrom: String): PagingResult<Item>
}
