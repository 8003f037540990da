/*
 * Uploads one multipart part through a service with a 30-second timeout: type 0 goes to
 * uploadScreenshot, and any other type goes to the media upload service.
 */
package app.profile

import app.api.ApiClient
import app.api.MediaUploadService
import app.api.UploadService
import okhttp3.MultipartBody

internal class PreloadTask(
    private val body: MultipartBody.Part,
    private val type: Int,
) {
    suspend operator fun invoke(): Any? {
        return when (this.type) {
            0 -> ApiClient.createService(UploadService::class.java, timeoutSeconds = 30L).uploadScreenshot(body)
            else -> ApiClient.createService(MediaUploadService::class.java, timeoutSeconds = 30L).upload(body)
        }
    }
}
