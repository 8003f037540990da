package app.api

import com.jalriren.chat.dating.massenger.model.entity.AuthResult
import com.jalriren.chat.dating.massenger.model.entity.LoginResult
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

/** The phone-code sign-in: a code is sent to the phone, then checked. */
interface OtpApi {
    /** phone with its country code, e.g. "+989121234567". */
    @POST("auth/requestCode")
    suspend fun requestCode(@Query("phone") phone: String): Response<LoginResult>

    /** A 401 means a wrong code. */
    @POST("auth/verifyCode")
    suspend fun verifyCode(@Query("phone") phone: String, @Query("code") code: String): Response<AuthResult>
}
