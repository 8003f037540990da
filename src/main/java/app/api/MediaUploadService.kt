package app.api

import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * PreloadTask's other upload (any kind but 0): one media file as the part named "file", answered
 * with the stored file's uri, as UploadService. Path chosen here.
 */
interface MediaUploadService {
    @Multipart
    @POST("uploadMedia")
    suspend fun upload(@Part file: MultipartBody.Part): Response<UriResBody>
}
