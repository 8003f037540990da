package app.util;

/**
 * The periodic log of FrameTimer (every 50th record). The copied library's log line did not
 * survive in the copy, so there is nothing to write.
 */
final class FrameLogger {
  private FrameLogger() {}

  static void tick() {}
}
