/*
 * Reports how many bytes a Bitmap occupies, throwing IllegalStateException for a recycled bitmap.
 */
package app.util;

import android.graphics.Bitmap;
import android.os.Build;

public abstract class BitmapSizes {

	public static final int getBitmapSize(Bitmap bitmap) {
		if(bitmap.isRecycled()) {
			String s = "Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig();
			throw new IllegalStateException(s.toString());
		}

		try {
			return bitmap.getAllocationByteCount();
		}
		catch(Exception e) {
			// If getAllocationByteCount throws, the size is estimated as width times height times
			// bytes per pixel: 1 for ALPHA_8, 2 for RGB_565 and ARGB_4444, 8 for RGBA_F16,
			// otherwise 4; e.g. 100x50 ARGB_8888 gives 20000.
			int pixelCount = bitmap.getWidth() * bitmap.getHeight();
			Bitmap.Config config = bitmap.getConfig();
			int bytesPerPixel = 1;
			if(config == Bitmap.Config.ALPHA_8) {
				return pixelCount * bytesPerPixel;
			}

			if(config == Bitmap.Config.RGB_565) {
				return pixelCount * 2;
			}

			if(config == Bitmap.Config.ARGB_4444) {
				return pixelCount * 2;
			}

			// RGBA_F16 exists only from API 26, so the check is guarded by SDK level.
			int sdkInt = Build.VERSION.SDK_INT;
			if(sdkInt >= 26 && config == Bitmap.Config.RGBA_F16) {
				return pixelCount * 8;
			}

			return pixelCount * 4;
		}
	}
}
