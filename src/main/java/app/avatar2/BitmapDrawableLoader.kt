/*
 * Turns an avatar model into a Coil drawable result. fetch lazily creates one shared
 * DelegatingHandler, composes a bitmap through it at the size left inside the border, and wraps
 * that bitmap as a disk-sourced drawable.
 */
package app.avatar2

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.bridge.DelegatingHandler
import coil.decode.DataSource
import coil.fetch.DrawableResult
import coil.fetch.FetchResult
import coil.fetch.Fetcher

internal class BitmapDrawableLoader(
    private val resources: Resources,
    private val imageLoader: AvatarFetcherFactory,
    private val config: AvatarModel,
    private val sizePx: Int,
) : Fetcher {
    override suspend fun fetch(): FetchResult? {
        val context = imageLoader.context
        val cached = ImageLoaderProvider.loader
        // The shared loader is read again inside the lock, so fetches that race here still create
        // only one handler. For example, a size of 100 px with a border of 4 draws at 92.
        val loader = cached ?: synchronized(ImageLoaderProvider.INSTANCE) {
            val current = ImageLoaderProvider.loader
            val created = current ?: DelegatingHandler(context.applicationContext)
            ImageLoaderProvider.loader = created
            created
        }
        val borderWidth = config.avatarBorderWidth
        val dimension = sizePx - (borderWidth * 2)
        val bitmapResult = DelegatingHandler.composeAvatar(loader, config, dimension)
        val bitmap = bitmapResult as Bitmap?
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        return DrawableResult(bitmapDrawable, false, DataSource.DISK)
    }
}
