package app.util;

import android.graphics.Path;

import java.util.ArrayList;

import common.ClassGraph;
import graphics.PathDataNode;

public abstract class PathDataParser {
  /**
   * Determine if two pathes are the same when morphing one into the other. So structurally their
   * segments are the same in their number, their type and the number of points for each segment.
   * The segments for the path are the ones after calling
   * {@link #parsePathData(String)} or {@link #deepCopySegments(PathDataNode[])}
   */
  public static boolean haveSameShape(PathDataNode[] source, PathDataNode[] target) {
    // A null array on either side never counts as the same shape.
    if (source == null || target == null) {
      return false;
    }
    if (source.length != target.length) {
      return false;
    }
    for (int i = 0; i < source.length; i ++) {
      if (source[i].mType != target[i].mType
          || source[i].mParams.length != target[i].mParams.length) {
        return false;
      }
    }
    return true;
  }

  /**
   * Create a the copy of the a float array with the new length. Raise an exception if the new
   * length ix negative.
   *
   * @param original Original to copy from
   * @param newLength The length of the new one
   * @return The resulting float array.
   * @throws NullPointerException, IllegalArgumentException ArrayIndexOutOfBoundsException
   */
  public static float[] copyFloatArray(float[] original, int newLength) {
    // A shorter length truncates and a longer one pads with zeros.
    if (newLength < 0) {
      throw new IllegalArgumentException();
    }
    int originalLength = original.length;
    if (originalLength < 0) {
      throw new ArrayIndexOutOfBoundsException();
    }
    float[] copy = new float[newLength];
    System.arraycopy(original, 0, copy, 0, Math.min(newLength, originalLength));
    return copy;
  }

  /**
   * Parse the path data into groups. Each group has the path instruction and a list of
   * coordinates associated with the instruction.
   *
   * @param pathData The String for the path.
   * @return an array of the PathDataNode.
   */
  public static PathDataNode[] parsePathData(String pathData) {
    int start = 0;
    // End starts at 1 so the command letter at index 0 is not taken as the next boundary.
    int end = 1;

    ArrayList<PathDataNode> results = new ArrayList<>();
    for (; end < pathData.length(); end++) {
      // Advance to the next command letter; 'e' and 'E' are exponents, not commands.
      for (; end < pathData.length(); end++) {
        char c = pathData.charAt(end);
        // A product of two differences is at most zero only when c lies between the two letters.
        // For example, 'M' gives (77-90)*(77-65) = -156.
        if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
          break;
        }
      }
      String s = pathData.substring(start, end).trim();
      if (!s.isEmpty()) {
        float[] val;
        if (s.charAt(0) != 'z' && s.charAt(0) != 'Z') {
          try {
            // Each number takes at least one character, so the segment length is a safe upper
            // bound on the count.
            float[] floats = new float[s.length()];
            int count = 0;
            // Index 1 skips the command letter.
            int startPosition = 1;
            int totalLength = s.length();
            while (startPosition < totalLength) {
              int currentIndex = startPosition;
              boolean isExponential = false;
              boolean secondDot = false;
              boolean foundSeparator = false;
              // When a '-' or second '.' ends a number, that character begins the next number, so
              // it must not be skipped. For example, "10-5" gives 10 and -5, and "1.5.5" gives 1.5
              // and .5.
              boolean endWithNegOrDot = false;
              for (; currentIndex < s.length(); currentIndex++) {
                char currentChar = s.charAt(currentIndex);
                switch (currentChar) {
                  case ' ':
                  case ',':
                    isExponential = false;
                    foundSeparator = true;
                    break;
                  case 'E':
                  case 'e':
                    isExponential = true;
                    break;
                  case '-':
                    // A minus starts a new number unless it follows an exponent marker.
                    if (currentIndex != startPosition && !isExponential) {
                      foundSeparator = true;
                      endWithNegOrDot = true;
                    }
                    isExponential = false;
                    break;
                  case '.':
                    if (!secondDot) {
                      secondDot = true;
                    } else {
                      foundSeparator = true;
                      endWithNegOrDot = true;
                    }
                    isExponential = false;
                    break;
                  default:
                    isExponential = false;
                    break;
                }
                if (foundSeparator) {
                  break;
                }
              }
              // Back-to-back separators give empty spans, and these are skipped.
              if (startPosition < currentIndex) {
                floats[count] = Float.parseFloat(s.substring(startPosition, currentIndex));
                count++;
              }
              if (endWithNegOrDot) {
                startPosition = currentIndex;
              } else {
                startPosition = currentIndex + 1;
              }
            }
            val = copyFloatArray(floats, count);
          } catch (NumberFormatException e) {
            // The message names the failing segment, not the whole path string.
            throw new RuntimeException(ClassGraph.concat("error in parsing \"", s, "\""), e);
          }
        } else {
          // Close commands carry no numbers.
          val = new float[0];
        }
        results.add(new PathDataNode(s.charAt(0), val));
      }
      // The next segment starts at the command letter just found.
      start = end;
    }
    // A one-letter command at the very end is never reached by the loop. For example, "M1 1z"
    // leaves start at 'z' and end one past it. An empty string adds nothing.
    if ((end - start) == 1 && start < pathData.length()) {
      float[] val = new float[0];
      results.add(new PathDataNode(pathData.charAt(start), val));
    }
    return results.toArray(new PathDataNode[0]);
  }

  /**
   * Create the Path from the pathData which in SVG 1.1's path spec.
   *
   * @param pathData The pathData in the SVG 1.1 format.
   * @return the Path with the pathData specified.
   */
  public static Path createPath(String pathData) {
    Path p = new Path();
    // Parse errors come out of this call unwrapped. Only errors raised while building the Path get
    // the full string attached.
    PathDataNode[] segments = parsePathData(pathData);
    try {
      PathDataNode.nodesToPath(segments, p);
    } catch (RuntimeException e) {
      throw new RuntimeException("Error in parsing " + pathData, e);
    }
    return p;
  }

  /**
   * Create the deep copy from the node for the path to be morphed.
   *
   * @param source The PathDataNode to be copied
   * @return The result node for the path.
   */
  public static PathDataNode[] deepCopySegments(PathDataNode[] source) {
    // A null source throws NullPointerException.
    PathDataNode[] copy = new PathDataNode[source.length];
    for (int i = 0; i < source.length; i++) {
      copy[i] = new PathDataNode(source[i]);
    }
    return copy;
  }
}
