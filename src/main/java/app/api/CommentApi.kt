package app.api

import com.jalriren.chat.dating.massenger.model.entity.Comment
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls under the "comment/" path: a profile's comments, their replies and likes. The paths are
 * chosen here (the first commit names only the methods); every value goes under the key in its
 * annotation.
 */
interface CommentApi {
    /** A profile's comments from cursor on (null for the first page); keyword is the reply thread. */
    @GET("comment/list")
    suspend fun loadComments(
        @Query("profileUser_id") profileUserId: String,
        @Query("cursor") cursor: String?,
        @Query("keyword") keyword: String?,
        @Query("pageSize") pageSize: Int,
    ): Response<PagingResult<Comment>>

    /** The users who liked a comment, page by page. */
    @GET("comment/likers")
    suspend fun getComments(@Query("_id") commentId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Response<PagingResult<User>>

    @POST("comment/add")
    suspend fun addComment(@Body comment: Comment, @Query("screenshot") screenshot: String): Response<Comment>

    @POST("comment/edit")
    suspend fun editComment(@Body comment: Comment, @Query("screenshot") screenshot: String): Response<Comment>

    /** Sends a reply (the body) to the comment of user userId; answers the stored reply. */
    @POST("comment/reply")
    suspend fun likeComment(@Body comment: Comment, @Query("user_id") userId: String): Response<Comment>

    @POST("comment/setLike")
    suspend fun setLike(@Query("_id") id: String?, @Query("liked") liked: Boolean?): Response<Boolean>

    @POST("comment/report")
    suspend fun reportComment(@Query("_id") id: String, @Query("profileUid") profileUid: String): Response<Any>

    /** Turns comments on the owner's profile on or off; answers the stored value. */
    @POST("comment/toggleComments")
    suspend fun updateFlag(@Query("enabled") enabled: Boolean): Response<Boolean>
}
