package app.api

import com.jalriren.chat.dating.massenger.model.entity.AppVersion
import com.jalriren.chat.dating.massenger.model.entity.Name
import com.jalriren.chat.dating.massenger.model.entity.OwnerUser
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.PagingResult
import com.jalriren.chat.dating.massenger.model.entity.Tokens
import com.jalriren.chat.dating.massenger.model.entity.Transaction
import com.jalriren.chat.dating.massenger.model.entity.User
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Calls under the "auth/" path: the session, the device and the account's name. Every value is sent
 * under the key named in its annotation.
 */
interface AuthApi {
    /** Sent with the refresh token as Authorization; answers new tokens. */
    @POST("auth/refresh")
    fun refresh(): Call<Tokens>

    @POST("auth/refresh")
    suspend fun refreshToken(): Response<Tokens>

    /** codeOrPass is 1 for a password, 2 for a login code; all three go in the form body, out of the URL. */
    @FormUrlEncoded
    @POST("auth/login")
    suspend fun login(@Field("phone") phone: String, @Field("code") code: String, @Field("codeOrPass") codeOrPass: Byte): User

    @POST("auth/registerDevice")
    suspend fun registerDevice(
        @Query("token") token: String,
        @Query("pushMechanism") pushMechanism: Byte,
        @Query("appVer") appVer: Int,
        @Query("model") model: String,
        @Query("versionCode") versionCode: Int,
    ): Boolean

    @POST("auth/deviceReport")
    suspend fun sendRequest(
        @Query("androidId") androidId: String,
        @Query("pushToken") pushToken: String,
        @Query("appVersion") appVersion: String,
        @Query("source") source: String,
    ): Response<Any>

    /** The forced rename: same fields as user/editProfileV2; the account then may chat. */
    @POST("auth/updateProfile")
    suspend fun updateProfile(
        @Query("baseName") baseName: String,
        @Query("name") name: String,
        @Query("gender") gender: Byte,
        @Query("age") age: Int,
        @Query("cityId") cityId: Int,
        @Query("cityName") cityName: String,
        @Query("stateId") stateId: Int,
        @Query("stateName") stateName: String,
        @Query("bio") bio: String,
    ): Response<OwnerUser>

    /** ChangeNameActivity's save: name, bio and the flag its screen sends (path chosen here). */
    @POST("auth/updateName")
    suspend fun updateName(
        @Query("name") name: String,
        @Query("bio") bio: String,
        @Query("isNicknameVisible") isNicknameVisible: Boolean,
    ): Response<OwnerUser>

    /**
     * deleteContacts' server side (BaseMessageHolder kind 6): the uids whose chats are deleted, or none
     * with all = true (path chosen here).
     */
    @POST("auth/checkPermissions")
    suspend fun checkPermissions(@Query("uids") uids: Array<String>, @Query("all") all: Boolean): Response<Any>

    /** The approved names that match what was typed. */
    @GET("auth/checkName")
    suspend fun checkName(@Query("name") name: String): Response<List<Name>>

    @GET("appVersion")
    suspend fun appVersion(): Response<AppVersion>

    /** Ends the session on the server (path chosen here). */
    @POST("auth/logout")
    suspend fun logout(): Response<Any>

    /** LoadUserCoroutine's id-list form: the ids with its lock flag (path chosen here). */
    @POST("auth/addAvatars")
    suspend fun addAvatars(@Query("uids") uids: List<String>, @Query("lock") lock: Boolean): Response<Any>

    /** What the server knows of a bank payment now (VERIFIED, PAID, IN_BANK, FAILED or REVERSED; path chosen here). */
    @GET("checkTransaction")
    suspend fun checkTransaction(@Query("authority") authority: String, @Query("method") method: String): Response<String>

    /** The bank's answer for a payment authority, its message as the data (path chosen here). */
    @GET("checkAuthority")
    suspend fun checkAuthority(@Query("authority") authority: String): Response<Resource<String>>

    /** The owner's payments, paged after the ones already shown (path chosen here). */
    @GET("transactions")
    suspend fun getItems(@Query("skip") skip: Int, @Query("limit") limit: Int): Response<PagingResult<Transaction>>

    /** ServiceFetchTask kind 0's list (no caller picks kind 0; path chosen here). */
    @POST("auth/sendItems")
    suspend fun sendItems(@Body items: ArrayList<Any?>): Response<Boolean>

    /** The feedback dialog's text (SubmitInputTask; path chosen here). */
    @POST("auth/feedback")
    suspend fun sendFeedback(@Query("text") text: String): Response<Any>
}
