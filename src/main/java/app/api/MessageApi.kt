package app.api

import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Sends a message together with its file and thumbnail (the gallery and voice sends, the theme
 * image, the background video upload); the answer carries the stored file's uri. A null part is
 * left out. Path and query names chosen here.
 */
interface MessageApi {
    @Multipart
    @POST("message/upload")
    suspend fun sendUploadedMessage(
        @Query("receiverUid") receiverUid: String,
        @Query("senderUid") senderUid: String,
        @Query("uid") uid: String,
        @Query("type") type: Byte,
        @Query("isGroup") isGroup: Boolean,
        @Query("isTheme") isTheme: Boolean,
        @Part file: MultipartBody.Part?,
        @Part thumbFile: MultipartBody.Part?
    ): Response<UriResBody>
}
