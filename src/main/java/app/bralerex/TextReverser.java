/*
 * Reverses a string so that combining marks stay after their base character and UTF-16 surrogate
 * pairs stay in order. Marks are pre-arranged and surrogate halves swapped before one plain
 * StringBuilder reverse, which undoes both adjustments.
 */
package app.bralerex;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class TextReverser {
    public static final Regex combiningMarksPattern = new Regex("([\\x00-\\u02FF\\u0370-\\u1AAF\\u1B00-\\u1DBF\\u1E00-\\u20CF\\u2100-\\uD7FF\\uE000-\\uFE1F\\uFE30-\\uFFFF])([\\u0300-\\u036F\\u1AB0-\\u1AFF\\u1DC0-\\u1DFF\\u20D0-\\u20FF\\uFE20-\\uFE2F]+)");
    public static final Regex separatorPattern = new Regex("([\\uD800-\\uDBFF])([\\uDC00-\\uDFFF])");

    public static String reverseWithMarks(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        String grouped = combiningMarksPattern.replace(input, matchResult -> reverseWithMarks(matchResult.getGroupValues().get(2)) + matchResult.getGroupValues().get(1));
        separatorPattern.getClass();
        Intrinsics.checkNotNullParameter(grouped, "input");
        // A high-low surrogate pair is swapped to low-high, so the final reverse restores high-low
        // order.
        String swapped = separatorPattern.toPattern().matcher(grouped).replaceAll("$2$1");
        Intrinsics.checkNotNullExpressionValue(swapped, "replaceAll(...)");
        return new StringBuilder((CharSequence) swapped).reverse().toString();
    }
}
