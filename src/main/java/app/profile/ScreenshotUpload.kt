/*
 * Compresses the first media item's file and uploads it as a multipart "file" part through a
 * PreloadTask wrapped in ApiClient.refreshSession. It then posts success with the response text
 * and publishes the returned credit, and any failure becomes an error resource posted to the same
 * LiveData.
 */
package app.profile

import app.api.ApiClient
import app.core.AppContextHolder
import app.errors.BaseLocalizedException
import app.core.CreditStore
import com.jalriren.chat.dating.massenger.model.entity.CommentScreenshotResBody
import com.jalriren.chat.dating.massenger.model.entity.MediaGallery
import com.jalriren.chat.dating.massenger.model.entity.Resource
import id.zelory.compressor.Compressor
import androidx.lifecycle.MutableLiveData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

class ScreenshotUpload(
    private val mediaList: List<MediaGallery>,
    private val uploader: ProductViewModel,
    private val liveData: MutableLiveData<Resource<Any?>>
) {
    suspend fun run() {
        try {
            val context = AppContextHolder.appContext
            // Only the first item is sent; an empty list throws IndexOutOfBoundsException here,
            // which the generic branch reports.
            val mediaFile = File(mediaList[0].uri)
            // Compression runs on the uploader's dispatcher.
            val compressed = Compressor.compress(context, mediaFile, uploader.dispatcher)
            val multipart = MultipartBody.Part.createFormData(
                "file",
                compressed.name,
                compressed.asRequestBody("image/*".toMediaType())
            )
            @Suppress("UNCHECKED_CAST")
            val response = ApiClient.refreshSession { PreloadTask(multipart, 0)() as Response<CommentScreenshotResBody> }
            liveData.postValue(Resource.success(true, msg = response.text))
            CreditStore.credit.postValue(response.credit)
        } catch (e: Exception) {
            // Localized exceptions keep their own code, message and arguments; anything else posts
            // a fixed error resource with no arguments.
            if (e is BaseLocalizedException) {
                liveData.postValue(Resource.error(e.code, e.message, *e.args))
            } else {
                liveData.postValue(Resource.error(2131952264, null))
            }
        }
    }
}
