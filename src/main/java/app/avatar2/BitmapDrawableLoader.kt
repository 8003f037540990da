package app.avatar2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.bridge.DelegatingHandler

internal class BitmapDrawableLoader(
    private val resources: Resources,
    private val imageLoader: FetcherHolder,
    private val config: AvatarModel,
    private val sizePx: Int,
) : u2.g {
    override suspend fun a(): u2.d? {
        val context = imageLoader.context
        val cached = ImageLoaderProvider.instance
        // This is double-checked creation. The second read under the lock ensures only one
        // DelegatingHandler is ever stored, built on the application context.
        val loader = cached ?: synchronized(ImageLoaderProvider) {
            val current = ImageLoaderProvider.instance
            val created = current ?: DelegatingHandler(context.applicationContext)
            ImageLoaderProvider.instance = created
            created
        }
        val borderWidth = config.avatarBorderWidth
        // The border is removed from both sides, so 100 px with a 4 px border composes a 92 px
        // bitmap.
        val dimension = sizePx - (borderWidth * 2)
        val bitmapResult = DelegatingHandler.composeBitmap(loader, config, dimension)
        val bitmap = bitmapResult as Bitmap?
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        return u2.d(bitmapDrawable, false, 2)
    }
}
