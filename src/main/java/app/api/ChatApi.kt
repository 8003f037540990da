package app.api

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
}
