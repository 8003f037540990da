package app.media.capture;

import android.location.Location;

import app.size.CameraSize;

import app.media.options.ExifInfo;
import app.media.options.FlashMode;
import app.media.options.WhiteBalanceMode;

import java.io.File;

/**
 * This holds one captured picture's properties. Its fields are public and set directly, with no
 * checks.
 */
public final class PictureMetadata {
   public ExifInfo exif;
   public FlashMode flash;
   public int height;
   public File file;
   public Location location;
   public int rotation;
   public CameraSize size;
   public long timestamp;
   public WhiteBalanceMode whiteBalance;
   public int width;
   public int exposure;
   public int quality;
}
