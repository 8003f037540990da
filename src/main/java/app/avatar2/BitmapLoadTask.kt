package app.avatar2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import W4.x4_2

class BitmapLoadTask(
    private val context: Context,
    private val imageSource: Function2<Any?, Any?, Any?>,
    private val fallback: Function2<Any?, Any?, Any?>,
    private val cacheKey: Any,
) {
    suspend fun run(): Bitmap? {
        val imageLoader = ImageLoaderProvider.getImageLoader(context)
        val builder = A2.h_2(context)
        builder.g_2 = x4_2.c(ImageLoaderProvider.defaultExtras.h()).c()
        builder.e = ImageRequestListener(imageSource, fallback)
        builder.c = cacheKey
        val request = builder.a()
        // The result is cast straight to the success type, so any other result throws here.
        val success = imageLoader.execute(request) as A2.k_2
        val drawable = success.a()
        // Only a bitmap-backed drawable yields a bitmap; every other drawable kind returns null.
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else {
            null
        }
    }
}
