package app.bralerex;

import app.setup.ItemMapper;
import app.strings.RegexPattern;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextReverser {
    public static final RegexPattern combiningMarksPattern = new RegexPattern("(<%= allExceptCombiningMarks %>)(<%= combiningMarks %>)+");
    public static final RegexPattern separatorPattern = new RegexPattern("");

    public static String reverseWithMarks(String input) {
        Intrinsics.g(input, "input");
        ItemMapper itemMapper = new ItemMapper(4);
        String grouped = combiningMarksPattern.replace(input, itemMapper);
        separatorPattern.getClass();
        Intrinsics.g(grouped, "input");
        String swapped = separatorPattern.pattern.matcher(grouped).replaceAll("$2$1");
        Intrinsics.f(swapped, "replaceAll(...)");
        return new StringBuilder((CharSequence) swapped).reverse().toString();
    }
}
