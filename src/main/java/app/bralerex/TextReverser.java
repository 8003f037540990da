package app.bralerex;

import app.setup.ItemMapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public abstract class TextReverser {
    public static final Regex combiningMarksPattern = new Regex("(<%= allExceptCombiningMarks %>)(<%= combiningMarks %>)+");
    public static final Regex separatorPattern = new Regex("");

    public static String reverseWithMarks(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        ItemMapper itemMapper = new ItemMapper(4);
        String grouped = combiningMarksPattern.replace(input, itemMapper);
        separatorPattern.getClass();
        Intrinsics.checkNotNullParameter(grouped, "input");
        String swapped = separatorPattern.toPattern().matcher(grouped).replaceAll("$2$1");
        Intrinsics.checkNotNullExpressionValue(swapped, "replaceAll(...)");
        return new StringBuilder((CharSequence) swapped).reverse().toString();
    }
}
