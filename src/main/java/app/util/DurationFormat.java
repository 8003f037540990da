/*
 * Turns millisecond spans into text in three ways: a clock string such as 01:02:03, one compact
 * unit such as 5m, and a relative phrase from Android string resources based on the current wall
 * clock. formatElapsed and format only forward to the clock and compact forms.
 */
package app.util;

import android.content.Context;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Duration and elapsed-time formatting.
 */
public abstract class DurationFormat {
  /** formatClockDuration under the name its elapsed-time callers use. */
  public static String formatElapsed(long durationMs) {
    return formatClockDuration(durationMs);
  }

  /** formatCompactDuration under the name the last-seen callers use. */
  public static String format(long durationMs) {
    return formatCompactDuration(durationMs);
  }

  /**
   * Minutes and seconds are totals minus the part already shown in the larger unit. For example,
   * 3,723,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3723 - 3720 = 3 seconds, so the result is
   * 01:02:03.
   */
  public static String formatClockDuration(long durationMs) {
    TimeUnit unit = TimeUnit.MILLISECONDS;
    long hours = unit.toHours(durationMs);
    // Below one hour the hour field is left out, so 125,000 ms gives 02:05.
    if (hours == 0L) {
      return String.format(Locale.US, "%02d:%02d",
          Arrays.copyOf(new Object[]{
              Long.valueOf(unit.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(unit.toHours(durationMs))),
              Long.valueOf(unit.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(durationMs)))}, 2));
    }
    return String.format(Locale.US, "%02d:%02d:%02d",
        Arrays.copyOf(new Object[]{
            Long.valueOf(hours),
            Long.valueOf(unit.toMinutes(durationMs) - TimeUnit.HOURS.toMinutes(unit.toHours(durationMs))),
            Long.valueOf(unit.toSeconds(durationMs) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(durationMs)))}, 3));
  }

  public static String formatRelativeTime(long timestampMs, Context context) {
    // A future timestamp makes elapsed negative, so it lands in the first branch.
    long elapsed = System.currentTimeMillis() - timestampMs;
    long hourMs = 60 * 60000L;
    long dayMs = 24 * hourMs;
    long weekMs = 7 * dayMs;
    long monthMs = 30 * dayMs;
    long yearMs = 365 * dayMs;
    if (elapsed < 60000L) {
      return context.getString(2131952310);
    }
    if (elapsed < hourMs) {
      return context.getString(2131952309, Long.valueOf(elapsed / 60000L));
    }
    if (elapsed < dayMs) {
      return context.getString(2131952308, Long.valueOf(elapsed / hourMs));
    }
    if (elapsed < 2 * dayMs) {
      return context.getString(2131952315);
    }
    if (elapsed < weekMs) {
      return context.getString(2131952307, Long.valueOf(elapsed / dayMs));
    }
    if (elapsed < monthMs) {
      return context.getString(2131952313, Long.valueOf(elapsed / weekMs));
    }
    if (elapsed < yearMs) {
      // Months count as 30 days and years as 365, so 45 days gives a count of 1 here.
      return context.getString(2131952311, Long.valueOf(elapsed / monthMs));
    }
    return context.getString(2131952314, Long.valueOf(elapsed / yearMs));
  }

  public static String formatCompactDuration(long durationMs) {
    int i;
    // Inputs under one second, including zero and negatives, become 1000, so the seconds unit
    // always yields a nonzero count.
    long clamped = Math.max(durationMs, 1000L);
    TimeUnit unit = TimeUnit.DAYS;
    long[] unitMillis = {
        unit.toMillis(365L),
        unit.toMillis(30L),
        unit.toMillis(7L),
        unit.toMillis(1L),
        TimeUnit.HOURS.toMillis(1L),
        TimeUnit.MINUTES.toMillis(1L),
        TimeUnit.SECONDS.toMillis(1L)
    };
    String[] unitSuffixes = {"y", "mo", "w", "d", "h", "m", "s"};
    StringBuilder builder = new StringBuilder();
    // Units are tried largest first, and only the first nonzero quotient is printed; the remainder
    // is dropped, so 90,000,000 ms gives 1d.
    for (i = 0; i < 7; i++) {
      long value = clamped / unitMillis[i];
      if (value > 0L) {
        builder.append(value).append(unitSuffixes[i]);
        break;
      }
    }
    return builder.toString();
  }
}
