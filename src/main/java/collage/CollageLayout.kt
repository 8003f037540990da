package collage

import android.graphics.Bitmap
import app.avatar.AvatarBitmaps
import app.avatar.AvatarItem

/** One tile of the avatar collage: a bitmap and the rectangle it fills (AvatarItem). */
typealias CollageTile = AvatarItem

/** DelegatingHandler.composeAvatar's name for AvatarBitmaps: a tile by layout mode (1 to 8) and the paint it is drawn with. */
object CollageLayout {
    @JvmField
    val paint = AvatarBitmaps.paint

    fun tile(bitmap: Bitmap, mode: Int, size: Int): CollageTile = AvatarBitmaps.createAvatarItem(bitmap, mode, size)
}
