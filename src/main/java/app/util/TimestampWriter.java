package app.util;

import com.google.flatbuffers.FlatBufferBuilder;

public abstract class TimestampWriter {

  /**
   * Writes a struct of an int and a long, and returns its offset.
   */
  public static int writeTimestamp(FlatBufferBuilder buffer, long seconds, long nanoseconds) {
    // Fields are written back to front: the long, 4 bytes of padding, then the int.
    buffer.prep(8, 16);
    // prep reserved 16 bytes aligned to 8: eight for the long, four of padding, and four for the
    // int.
    buffer.putLong(nanoseconds);
    int fieldWidth = 4;
    buffer.pad(fieldWidth);
    buffer.putInt((int) seconds);
    return buffer.offset();
  }
}
