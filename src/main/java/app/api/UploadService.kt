package app.api

import com.jalriren.chat.dating.massenger.model.entity.CommentScreenshotResBody
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Uploads one file (the part named "file") and answers the stored file's uri: the voice message
 * (SendAudioCoroutine). Path chosen here.
 */
interface UploadService {
    @Multipart
    @POST("upload")
    suspend fun upload(@Part file: MultipartBody.Part): Response<UriResBody>

    /**
     * PreloadTask's kind 0: the screenshot the credit dialog (PurchaseDialogFragment) sends for credit;
     * answered with the server's text and the user's credit (path chosen here).
     */
    @Multipart
    @POST("commentScreenshot")
    suspend fun uploadScreenshot(@Part file: MultipartBody.Part): Response<CommentScreenshotResBody>
}
