package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Calls about one contact (UserFetchCoroutine). */
interface ContactApi {
    /** Whether the contact's photo lock applies to what this user sends it (GalleryImageSender; path chosen here). */
    @GET("contact/fetch")
    suspend fun fetchContact(@Query("uid") uid: String): Response<Boolean>

    /** ContactRequestTask's private request to the given users (sendPrivateRequest; path chosen here). */
    @POST("contact/sendPrivateRequest")
    suspend fun sendPrivateRequest(@Query("uids") uids: ArrayList<String>): Response<Boolean>
}
