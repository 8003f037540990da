/*
 * String transform whose behaviour is picked by mode, backed by lookup tables on a BraleRex
 * instance. Mode 0 maps a whole string through wingdingsSymbolMap, mode 1 runs a multi-stage
 * decoration pipeline, and any other mode swaps selected pieces for a random flower emoji. Mode 1
 * builds a mode-2 instance of this same class for its per-piece step and a CharacterMapper for a
 * second pass. Input that a mode does not transform is returned as given.
 */
package app.bralerex;

import H9.q_2;

import app.collections.CollectionUtils;
import app.profile.CharacterMapper;
import app.strings.StringReplacer;
import app.strings.StringSplitter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TextEmoticonFunction implements Function1 {
    public final int mode;
    public final BraleRex table;

    public TextEmoticonFunction(BraleRex braleRex, int mode) {
        this.mode = mode;
        this.table = braleRex;
    }

    @Override
    public final Object invoke(Object obj) {
        String result;
        String text = (String) obj;
        int mode = this.mode;
        BraleRex braleRex = this.table;
        switch (mode) {
            case 0:
                Intrinsics.g(text, "");
                // A string with no mapping falls through to the final return and comes back
                // unchanged.
                String str = (String) ((Map) braleRex.wingdingsSymbolMap).get(text);
                if (str != null) {
                    return str;
                }
                break;
            case 1:
                Intrinsics.g(text, "");
                Map map = (Map) braleRex.emoticons;
                // Empty input skips the pipeline and is returned as is.
                if (text.length() != 0) {
                    Pattern pattern = Pattern.compile("");
                    Intrinsics.f(pattern, "compile(...)");
                    if (!pattern.matcher(text).matches()) {
                        Iterable parts = StringSplitter.split(text, new String[]{""});
                        ArrayList arrayList = new ArrayList();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                arrayList.add(part);
                            }
                        }
                        // First pass: each non-empty piece goes through the mode-2 transform, so
                        // matching pieces become random flower emoji before the result is split
                        // again.
                        String decorated = CollectionUtils.joinToString(arrayList, "", null, null, new TextEmoticonFunction(braleRex, 2), 30);
                        // One q_2 instance is created per invocation and handed to the
                        // CharacterMapper, so whatever it holds spans all pieces of this string
                        // but not other calls.
                        q_2 mutableFlag = new q_2();
                        Iterable parts2 = StringSplitter.split(decorated, new String[]{""});
                        ArrayList arrayList2 = new ArrayList();
                        for (Object part : parts2) {
                            if (((String) part).length() > 0) {
                                arrayList2.add(part);
                            }
                        }
                        String mapped = CollectionUtils.joinToString(arrayList2, "", null, null, new CharacterMapper(braleRex, 1, mutableFlag), 30);
                        // Each replacement picks its random emoticon once, before the call, so all
                        // occurrences replaced in that step share the choice; "(:" reuses the ":)"
                        // list. The steps run in order, so text inserted by an earlier step can be
                        // matched by a later one.
                        String replaced1 = StringReplacer.replace(mapped, ":)", BraleRex.randomElement((String[]) map.get(":)")));
                        String replaced2 = StringReplacer.replace(replaced1, "(:", BraleRex.randomElement((String[]) map.get(":)")));
                        String replaced3 = StringReplacer.replace(replaced2, "^^", BraleRex.randomElement((String[]) map.get("^^")));
                        String replaced4 = StringReplacer.replace(replaced3, "", BraleRex.randomElement((String[]) map.get("")));
                        String replaced5 = StringReplacer.replace(replaced4, "", BraleRex.randomElement((String[]) map.get("")));
                        String replaced6 = StringReplacer.replace(replaced5, "", BraleRex.randomElement((String[]) map.get("")));
                        String replaced7 = StringReplacer.replace(replaced6, "<3", BraleRex.randomElement((String[]) map.get("<3")));
                        String replaced8 = StringReplacer.replace(replaced7, "", BraleRex.randomElement((String[]) map.get("")));
                        String replaced9 = StringReplacer.replace(replaced8, "", BraleRex.randomElement((String[]) map.get("")));
                        // The replaced text goes through toScriptText, and that is the mode-1
                        // result.
                        result = BraleRex.toScriptText(replaced9);
                        return result;
                    }
                }
                break;
            default:
                Intrinsics.g(text, "char");
                // Locale.ROOT keeps lowercasing independent of the device locale, for example
                // Turkish dotted and dotless i.
                String lowerCase = text.toLowerCase(Locale.ROOT);
                Intrinsics.f(lowerCase, "toLowerCase(...)");
                if (lowerCase.equals("") || lowerCase.equals("0")) {
                    // Matching pieces, such as "0", are replaced by a random flowerEmoji entry.
                    result = BraleRex.randomElement(braleRex.flowerEmoji);
                    return result;
                }
                break;
        }
        return text;
    }
}
