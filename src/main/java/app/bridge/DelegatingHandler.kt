/*
 * Builds one square avatar bitmap from several image sources. loadBitmap resolves a single source
 * by running up to three background tasks in turn. composeAvatar calls it for each of the first
 * maxCount sources and swaps failed loads for the request's placeholder. It then draws the
 * surviving bitmaps as tiles, laid out by CollageLayout according to how many survived. The
 * handler's delegate is the only shared state, and the middle loading step needs it to be a
 * Context.
 */
package app.bridge

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import avatar.AvatarFallbackTask
import avatar.AvatarLoaderTask
import avatar.AvatarLookupTask
import avatar.AvatarRequest
import collage.CollageLayout
import collage.CollageTile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The avatar collage of app/avatar2 (getstream AvatarView's Coil loader, inlined): loads each source of an
 * AvatarModel (AvatarRequest) through Coil and draws up to four of them as the tiles of one square bitmap.
 * The library roles R8 merged into this class are in DelegatingHandlerLibraryRoles.
 */
class DelegatingHandler {

    // The application context the sources are loaded with
    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Each step runs on the IO dispatcher; the next step is tried only when the previous one gave null
    @Suppress("UNCHECKED_CAST")
    suspend fun loadBitmap(
        source: Any?,
        request: AvatarRequest,
        size: Int
    ): Bitmap? {
        var bitmap = withContext(
            Dispatchers.IO,
            AvatarLookupTask(this, source, request, size, null) as suspend CoroutineScope.() -> Bitmap?
        )
        if (bitmap == null) {
            // The cast is checked only at run time. A null or non-Context delegate throws here,
            // and only when the lookup step returned null.
            val context = delegate as Context
            bitmap = withContext(
                Dispatchers.IO,
                AvatarLoaderTask(context, request.secondaryLoader, request.primaryLoader, source, null)
                        as suspend CoroutineScope.() -> Bitmap?
            )
        }
        if (bitmap != null) {
            return bitmap
        }
        // The fallback's result is returned as is, so a null here reaches composeAvatar, which
        // then tries the placeholder.
        return withContext(
            Dispatchers.IO,
            AvatarFallbackTask(this, source, request, size, null) as suspend CoroutineScope.() -> Bitmap?
        )
    }

    companion object {
        // Draws up to four of the request's bitmaps as tiles of one square bitmap
        @JvmStatic
        suspend fun composeAvatar(handler: DelegatingHandler, request: AvatarRequest, size: Int): Bitmap? {
            // Sources load one after another, because map awaits each suspend call before starting
            // the next. A negative maxCount makes take throw.
            val loaded = request.sources.take(request.maxCount).map { handler.loadBitmap(it, request, size) }
            // The list is empty only when there are no sources or maxCount is zero. A list of all
            // nulls still goes on to produce a bitmap.
            if (loaded.isEmpty()) {
                return null
            }
            val maxCount = request.maxCount
            val placeholder = request.placeholder
            // Every tile is drawn onto this transparent size×size bitmap, which is returned even
            // when no tile survives.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val rect = Rect(0, 0, size, size)
            val bitmaps = ArrayList<Bitmap>()
            for (loadedBitmap in loaded) {
                var tileBitmap = loadedBitmap
                if (tileBitmap == null) {
                    // A missing load becomes the placeholder rendered at size×size. A
                    // BitmapDrawable is scaled without filtering instead of being drawn.
                    tileBitmap = if (placeholder is VectorDrawable) {
                        val drawn = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                        val drawCanvas = Canvas(drawn)
                        placeholder.setBounds(0, 0, drawCanvas.width, drawCanvas.height)
                        placeholder.draw(drawCanvas)
                        drawn
                    } else if (placeholder is BitmapDrawable) {
                        Bitmap.createScaledBitmap(placeholder.bitmap, size, size, false)
                    } else if (placeholder != null) {
                        // A failing draw prints its trace and drops only that slot instead of
                        // failing the whole avatar.
                        try {
                            val drawn = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                            val drawCanvas = Canvas(drawn)
                            placeholder.setBounds(0, 0, drawCanvas.width, drawCanvas.height)
                            placeholder.draw(drawCanvas)
                            drawn
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                }
                // Slots with neither a bitmap nor a usable placeholder are skipped, so later
                // bitmaps move up. For example, three sources with the second failing and no
                // placeholder give two tiles.
                if (tileBitmap != null) {
                    bitmaps.add(tileBitmap)
                }
            }
            val shown = bitmaps.take(maxCount)
            // The layout follows the surviving count, so the example above uses the two-tile
            // branch. Each tile passes a fixed integer to CollageLayout.tile as given.
            val tiles: List<CollageTile> = when (shown.size) {
                0 -> emptyList()
                1 -> listOf(CollageLayout.tile(shown[0], 1, size))
                2 -> listOf(CollageLayout.tile(shown[0], 2, size), CollageLayout.tile(shown[1], 3, size))
                3 -> listOf(
                    CollageLayout.tile(shown[0], 5, size),
                    CollageLayout.tile(shown[1], 6, size),
                    CollageLayout.tile(shown[2], 4, size)
                )
                else -> listOf(
                    CollageLayout.tile(shown[0], 5, size),
                    CollageLayout.tile(shown[1], 6, size),
                    CollageLayout.tile(shown[2], 7, size),
                    CollageLayout.tile(shown[3], 8, size)
                )
            }
            for (tile in tiles) {
                // The same rect, from 0 to size on both axes, is the source region for every tile,
                // so each tile bitmap's top-left size×size area is scaled into its bounds.
                canvas.drawBitmap(tile.bitmap, rect, tile.bounds, CollageLayout.paint)
            }
            return bitmap
        }
    }
}
