/*
 * Groups a picture's EXIF data, flash and white-balance settings, size, location, file and numeric
 * values as public mutable fields; with no methods, callers assign and read them directly.
 */
package app.media.capture;

import android.location.Location;

import androidx.exifinterface.media.ExifInterface;

import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.WhiteBalance;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;

public final class PictureMetadata {
   public ExifInterface exif;
   public Flash flash;
   /**
    * Kept apart from size; nothing in this class keeps the two consistent.
    */
   public int height;
   public File file;
   public Location location;
   public int rotation;
   public Size size;
   public long timestamp;
   public WhiteBalance whiteBalance;
   public int width;
   public int exposure;
   public int quality;
}
