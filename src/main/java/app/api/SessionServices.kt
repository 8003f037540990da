package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** SessionTask's calls under "auth/" (kinds 0 and 2; paths chosen here). */
interface AuthService {
    /** Sent with the register token as Authorization. */
    @POST("auth/registerToken")
    suspend fun registerToken(@Query("value") value: String): Response<Any>

    @GET("auth/lookup")
    suspend fun lookup(@Query("value") value: String, @Query("client") client: String): Response<Any>
}

/** SessionTask's calls under "user/" (kinds 1 and 3; paths chosen here). */
interface UserService {
    @POST("user/update")
    suspend fun updateUser(@Query("value") value: String): Response<Any>

    @GET("user/get")
    suspend fun getUser(@Query("value") value: String, @Query("client") client: String): Response<Any>
}

/** SessionTask's probe of a server (any other kind): answers when the server at its base URL is up (path chosen here). */
interface ChatService {
    @GET("chat/connect")
    suspend fun connect(): Response<Any>
}
