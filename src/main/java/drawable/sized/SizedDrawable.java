/*
 * Wraps another drawable and reports the given width and height as its intrinsic size, so anything
 * measuring by intrinsic size uses these numbers while drawing goes to the wrapped drawable.
 */
package drawable.sized;

import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class SizedDrawable extends DrawableWrapperCompat {
   public final int height;
   public final int width;

   public SizedDrawable(Drawable base, int width, int height) {
      super(base);
      this.width = width;
      this.height = height;
   }

   @Override
   public final int getIntrinsicHeight() {
      return this.height;
   }

   @Override
   public final int getIntrinsicWidth() {
      return this.width;
   }
}
