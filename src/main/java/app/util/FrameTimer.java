package app.util;

import android.os.SystemClock;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Locale;

/**
 * Utility class for timing durations on frame boundaries.
 *
 * <p>This class is NOT thread-safe.
 */
public class FrameTimer implements Closeable {

  // If there is no more record for 1 second, then we set it to the clean up state.
  public static final long CLEANUP_RATE_US = 1_000 * 1_000;
  /**
   * Every 50th record ticks the logger, and every 500th resets the state.
   */
  private static final int LOGGING_AFTER_COUNT = 50;
  private static final int CLEANUP_AFTER_COUNT = 500;

  public static final HashMap INSTANCES = new HashMap<>();

  // How many frames it receives.
  public int count;

  // The time (in microseconds) when the timer is started (for cleaned up case we reserve zero for
  // not started).
  public long startTime;

  // The time (in microseconds) when there is the last record received.
  public long lastTime;

  // Min/Max for the time it takes to record (MicroSeconds).
  public long minValue = Integer.MAX_VALUE;
  /**
   * The extremes ensure the first record replaces both min and max.
   */
  public long maxValue = Integer.MIN_VALUE;

  public FrameTimer(String tag) {
  }

  /** Starts the timer */
  public void start() {
    // Zero means not started. Because resets also zero startTime, close() throws after a reset
    // unless start() is called again.
    startTime = SystemClock.elapsedRealtimeNanos() / 1_000;
  }

  @Override
  public void close() {
    if (startTime == 0) {
      throw new IllegalStateException("Did you forget to call start()?");
    }
    recordSince(startTime);
  }

  /** Records the value directly. */
  public void record(long durationUs) {
    long nowMicros = SystemClock.elapsedRealtimeNanos() / 1_000;
    // The first record never triggers cleanup, since lastTime is still zero. A gap of one second
    // or more resets the state before the new value is counted.
    boolean shouldCleanUp = lastTime != 0 && (nowMicros - lastTime) >= CLEANUP_RATE_US;
    lastTime = nowMicros;

    if (shouldCleanUp) {
      // Clean up before processing the new one.
      count = 0;
      startTime = 0;
      minValue = Integer.MAX_VALUE;
      maxValue = Integer.MIN_VALUE;
    }

    ++count;
    minValue = Math.min(minValue, durationUs);
    maxValue = Math.max(maxValue, durationUs);

    if ((count % LOGGING_AFTER_COUNT) == 0) {
      Locale locale = Locale.US;
      FrameLogger.tick();
    }

    // Clean it up by reserve the state to represent the un-initialized state.
    if ((count % CLEANUP_AFTER_COUNT) == 0) {
      count = 0;
      startTime = 0;
      minValue = Integer.MAX_VALUE;
      maxValue = Integer.MIN_VALUE;
    }
  }

  /** Records the value after starting. */
  public void recordSince(long beginUs) {
    record((SystemClock.elapsedRealtimeNanos() / 1_000) - beginUs);
  }

}
