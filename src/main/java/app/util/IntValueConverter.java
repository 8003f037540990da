package app.util;

import enums.AvatarLayoutMode;
import kotlin.NoWhenBranchMatchedException;
import size.FixedIntValue;

public abstract class IntValueConverter {
  /**
   * Fixed values pass through. Otherwise the mode ordinal from defaultValue picks an extreme: 0
   * gives MIN_VALUE, 1 gives MAX_VALUE, and any other value throws.
   */
  public static int toIntValue(Dimension value, int defaultValue) {
    if (value instanceof FixedIntValue) {
      return ((FixedIntValue) value).value;
    }
    switch (AvatarLayoutMode.ordinal(defaultValue)) {
      case 0:
        return Integer.MIN_VALUE;
      case 1:
        return Integer.MAX_VALUE;
      default:
        throw new NoWhenBranchMatchedException();
    }
  }
}
