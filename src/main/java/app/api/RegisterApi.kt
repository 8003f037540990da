/*
 * Declares one Retrofit call: a suspend POST that sends a RegisterReqBody as the request body and
 * returns a Response wrapping RegisterResult.
 */
package app.api

import com.jalriren.chat.dating.massenger.model.entity.RegisterReqBody
import com.jalriren.chat.dating.massenger.model.entity.RegisterResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** Sign-up, sent with the register token as Authorization. */
interface RegisterApi {
    /**
     * client goes in the URL query string, next to the body. A non-2xx reply still comes back as a
     * Response instead of throwing.
     */
    @POST("auth/register")
    suspend fun register(@Body body: RegisterReqBody, @Query("client") client: String): Response<RegisterResult>
}
