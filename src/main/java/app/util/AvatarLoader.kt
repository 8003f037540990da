package app.util

import app.avatar2.AvatarFetcherFactory
import app.avatar2.AvatarModel
import app.avatar2.ImageLoaderProvider
import app.avatar2.ResultIgnoringLambda
import coil.ImageLoader
import coil.fetch.Fetcher
import coil.request.ImageRequest
import io.getstream.avatarview.AvatarView

/**
 * Loads a group's avatars into its AvatarView as getstream AvatarView's loadImage does: an AvatarModel of
 * the avatars goes through Coil to app/avatar2's fetcher, which draws up to four of them as one collage
 * (DelegatingHandler.composeAvatar).
 */
object AvatarLoader {
    /** The most avatars a collage shows (composeAvatar draws at most four tiles). */
    const val MAX_SECTIONS = 4

    private var imageLoader: ImageLoader? = null

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun load(view: AvatarView, avatars: List<String>) {
        val context = view.context.applicationContext
        val loader = imageLoader ?: synchronized(this) {
            // The sources are drawn onto the collage's canvas, so they are loaded as software bitmaps.
            if (ImageLoaderProvider.imageLoaderFactory == null) {
                ImageLoaderProvider.imageLoaderFactory = ImageLoader.Builder(context).allowHardware(false)
            }
            ImageLoader.Builder(context)
                .components { add(AvatarFetcherFactory(context) as Fetcher.Factory<AvatarModel>, AvatarModel::class.java) }
                .build().also { imageLoader = it }
        }
        val avatar = AvatarModel(ArrayList<Any?>(avatars), MAX_SECTIONS, 0, null, ResultIgnoringLambda.IGNORE_PAIR, ResultIgnoringLambda.IGNORE_PAIR_ALT)
        loader.enqueue(ImageRequest.Builder(view.context).data(avatar).target(view).build())
    }
}
