/*
 * Cuts the centre square out of a bitmap and masks it to a circle: the disc is drawn first, then
 * the image with SRC_IN.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

/** Bitmap shapes for notification icons. */
object BitmapShapes {

    /** The largest centred circle of [bitmap], transparent outside it. */
    @JvmStatic
    fun round(bitmap: Bitmap): Bitmap {
        // The shorter side sets the square. For example, 300x200 gives 200, and left becomes
        // (300-200)/2 = 50, so 50 pixels are cropped from each side.
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        // SRC_IN keeps image pixels only where the disc already covers the canvas, so the corners
        // stay transparent. The circle must be drawn before this mode is set.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        val left = (bitmap.width - size) / 2
        val top = (bitmap.height - size) / 2
        canvas.drawBitmap(bitmap, Rect(left, top, left + size, top + size), Rect(0, 0, size, size), paint)
        return output
    }
}
