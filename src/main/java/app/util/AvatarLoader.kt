package app.util

import coil.ImageLoader
import coil.request.ImageRequest
import io.getstream.avatarview.AvatarView

/**
 * Loads a group's avatars into its AvatarView: the first of them, through Coil (the collage of up to
 * four was app.bridge.DelegatingHandler's composeAvatar, a merged class that can't compile).
 */
object AvatarLoader {
    private var imageLoader: ImageLoader? = null

    @JvmStatic
    fun load(view: AvatarView, avatars: List<String>) {
        val context = view.context
        val loader = imageLoader ?: ImageLoader.Builder(context.applicationContext).build().also { imageLoader = it }
        loader.enqueue(ImageRequest.Builder(context).data(avatars.firstOrNull()).target(view).build())
    }
}
