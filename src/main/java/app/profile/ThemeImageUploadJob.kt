/*
 * Replaces a theme's dark background path with a server URI. The local image is compressed,
 * scanned against the current user's image filters, and uploaded as a multipart file with a
 * receiverUid part carrying the contact's uid. The returned URI is then written back and the theme
 * is saved through the view model. The whole sequence holds the view model's mutex, so uploads on
 * the same ChatViewModel run one at a time. The outcome reaches the given LiveData as
 * success(true) or an error resource.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import android.graphics.BitmapFactory
import app.api.ApiClient
import app.errors.BaseLocalizedException
import app.core.AppContextHolder
import app.profile.ThemeNsfwScans as NsfwDetector
import com.jalriren.chat.dating.massenger.R
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.Theme
import com.jalriren.chat.dating.massenger.model.entity.UriResBody
import id.zelory.compressor.Compressor
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File

/**
 * Upload the background image from an theme.
 */
internal suspend fun ThemeImageUploadJob(this2: ChatViewModel, `object`: Theme, result: MutableLiveData<in Resource<Boolean>>) {
    this2.mutex.withLock {
        try {
            `object`.apply {
                val f = bgDark.let {
                    val imageFile = File(it)
                    // f is the compressed copy, and it, not the original file, is decoded, named
                    // and uploaded.
                    Compressor.compress(AppContextHolder.appContext, imageFile, this2.dispatcher)
                }
                // If the scan throws, nothing is uploaded and the catch below posts the error.
                NsfwDetector.scanImage(
                    BitmapFactory.decodeFile(f.absolutePath),
                    filterPvText = this2.currUser.filterPvTextImages,
                    filterPorn = this2.currUser.filterPornImages,
                    filterHentai = this2.currUser.filterHentaiImages,
                    filterBorderline = this2.currUser.filterBorderlineImages
                )
                val file = MultipartBody.Part.createFormData(
                    "file",
                    f.name,
                    f.asRequestBody(
                        "image/*".toMediaType()
                    )
                )
                val receiverUid = this2.contact.uid.run {
                    MultipartBody.Part.createFormData("receiverUid", null, toRequestBody(null))
                }
                // SendMessageTask runs inside refreshSession so the request goes out with a
                // renewed session.
                @Suppress("UNCHECKED_CAST")
                val body = ApiClient.refreshSession { SendMessageTask(0, this2, file, receiverUid).invoke() as Response<UriResBody> }
                // bgDark changes only after the upload returns, so any failure leaves the local
                // path in the theme.
                bgDark = body.uri
                this2.updateTheme(`object`)
                result.postValue(Resource.success(true))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Localized exceptions keep their code and format args. Any other exception becomes
            // the generic R.string.error with its message.
            result.postValue(
                if (e is BaseLocalizedException) Resource.error(
                    e.code,
                    e.message,
                    *e.args
                ) else Resource.error(
                    R.string.error,
                    e.message
                )
            )
        }
    }
}
