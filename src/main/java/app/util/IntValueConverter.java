/*
 * Maps a coil Dimension to an int: a pixel dimension yields its px value, and any other dimension
 * yields Integer.MIN_VALUE or Integer.MAX_VALUE depending on the Scale ordinal.
 */
package app.util;

import coil.size.Dimension;
import coil.size.Scale;
import kotlin.NoWhenBranchMatchedException;

public abstract class IntValueConverter {
  public static int toIntValue(Dimension value, Scale defaultValue) {
    if (value instanceof Dimension.Pixels) {
      return ((Dimension.Pixels) value).px;
    }
    switch (defaultValue.ordinal()) {
      case 0:
        return Integer.MIN_VALUE;
      case 1:
        return Integer.MAX_VALUE;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
