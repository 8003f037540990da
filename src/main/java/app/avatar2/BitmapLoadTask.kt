/*
 * Loads a bitmap through the shared Coil image loader. run builds a request that sends the default
 * extras as headers, reports to a listener built from the two callbacks and uses the cache key as
 * its data. It then executes the request and returns a bitmap only if it succeeded with a
 * BitmapDrawable.
 */
package app.avatar2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.request.ImageRequest
import coil.request.SuccessResult
import okhttp3.Headers.Companion.toHeaders

class BitmapLoadTask(
    private val context: Context,
    private val imageSource: Function2<Any?, Any?, Any?>,
    private val fallback: Function2<Any?, Any?, Any?>,
    private val cacheKey: Any,
) {
    suspend fun run(): Bitmap? {
        val imageLoader = ImageLoaderProvider.INSTANCE.getImageLoader(context)
        val builder = ImageRequest.Builder(context)
        // The extras map is cast to string pairs so it can become HTTP headers.
        builder.headers((ImageLoaderProvider.defaultExtras.extras as Map<String, String>).toHeaders())
        builder.listener(ImageRequestListener(imageSource, fallback))
        builder.data(cacheKey)
        val request = builder.build()
        // The result is cast to the success type; any other result returns null here.
        val success = imageLoader.execute(request) as? SuccessResult ?: return null
        val drawable = success.drawable
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            null
        }
    }
}
