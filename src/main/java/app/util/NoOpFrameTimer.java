/*
 * A FrameTimer whose start, record, recordSince and close all do nothing, so close never throws
 * even without a prior start; NO_OP is a shared instance.
 */
package app.util;

public final class NoOpFrameTimer extends FrameTimer {
  public static final NoOpFrameTimer NO_OP =
      new NoOpFrameTimer(/* tag= */ "unusedTag");

  public NoOpFrameTimer(String tag) {
    super(tag);
  }

  @Override public void start() {}
  @Override public void record(long durationUs) {}
  @Override public void recordSince(long beginUs) {}
  @Override public void close() {}
}
