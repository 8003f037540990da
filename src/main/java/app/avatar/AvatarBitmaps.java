/*
 * Builds avatar tiles for a square canvas of side i2: createAvatarItem maps a layout mode value to
 * a scale-and-centre-crop size for the source bitmap and to the canvas rectangle the result fills,
 * and returns both as an AvatarItem. A static Paint is set up once with anti-aliasing, bitmap
 * filtering and dithering.
 */
package app.avatar;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import app.layoutmode.AvatarLayoutMode;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ThumbnailUtils;

public abstract class AvatarBitmaps {
    public static final Paint paint;

    static {
        Paint paint2 = new Paint(1);
        paint2.setAntiAlias(true);
        paint2.setFilterBitmap(true);
        paint2.setDither(true);
        paint = paint2;
    }

    /**
     * ThumbnailUtils scales and centre-crops to exactly i by i2 pixels, and a null result is
     * turned into an exception.
     */
    public static Bitmap cropThumbnail(Bitmap bitmap, int i, int i2) {
        Bitmap extractThumbnail = ThumbnailUtils.extractThumbnail(bitmap, i, i2);
        Intrinsics.checkNotNullExpressionValue(extractThumbnail, "extractThumbnail(this, newWidth, newHeight)");
        return extractThumbnail;
    }

    public static AvatarItem createAvatarItem(Bitmap bitmap, int i, int i2) {
        // Half the side, rounded down, so i2 = 101 gives i3 = 50.
        int i3 = i2 / 2;
        switch (AvatarLayoutMode.fromValue(i)) {
            case 0:
                return new AvatarItem(cropThumbnail(bitmap, i2, i2), new Rect(0, 0, i2, i2));
            case 1:
                return new AvatarItem(cropThumbnail(bitmap, i3, i2), new Rect(0, 0, i2, i2));
            case 2:
                return new AvatarItem(cropThumbnail(bitmap, i3, i2), new Rect(i3, 0, i2 + i3, i2));
            case 3:
                return new AvatarItem(cropThumbnail(bitmap, i2, i3), new Rect(0, i3, i2, i2 + i3));
            // Modes 4 to 7 keep the full-size crop and set one quadrant each, in the order
            // top-left, top-right, bottom-left, bottom-right; with i2 = 200, mode 5 gives
            // Rect(100, 0, 200, 100).
            case 4:
                return new AvatarItem(cropThumbnail(bitmap, i2, i2), new Rect(0, 0, i3, i3));
            case 5:
                return new AvatarItem(cropThumbnail(bitmap, i2, i2), new Rect(i3, 0, i2, i3));
            case 6:
                return new AvatarItem(cropThumbnail(bitmap, i2, i2), new Rect(0, i3, i3, i2));
            case 7:
                return new AvatarItem(cropThumbnail(bitmap, i2, i2), new Rect(i3, i3, i2, i2));
            // Any value outside 0 to 7 throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
