/*
 * Bundles small unrelated conversions selected by kind: an ignored error handler, a Comment
 * filter, random tweaks to strings and regex matches, a random integer and byte-to-hex formatting.
 * Each call casts obj to the type its kind expects, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.setup;

import app.bralerex.TextReverser;
import app.strings.StringUtils;

import com.jalriren.chat.dating.massenger.model.entity.Comment;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

// Maps one input to one output; the kind is chosen at construction.
public final class ItemMapper implements Function1 {
    public final int kind;

    public ItemMapper(int i4) {
        this.kind = i4;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z8 = false;
        int i4 = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i4) {
            case 0:
                // Kind 0 accepts a non-null Throwable, does nothing with it and returns Unit.
                Intrinsics.checkNotNullParameter((Throwable) obj, "throwable");
                return unit;
            case 1:
                // Kind 1 is true for any item type other than -1.
                if (((Comment) obj).getItemType() != -1) {
                    z8 = true;
                }
                return Boolean.valueOf(z8);
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // Kind 2 appends a full-width space when nextDouble, which lies in [0, 1), is at
                // most 0.6, so about 60% of the time.
                return ((String) obj).concat(Random.Default.nextDouble() <= 0.6d ? "　" : "");
            case 3:
                Intrinsics.checkNotNullParameter((MatchResult) obj, "it");
                // Kind 3 ignores the match's content and returns one of the two letters with
                // roughly even odds.
                return Random.Default.nextDouble() > 0.5d ? "Ξ" : "Σ";
            case 4:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                MatchGroupCollection groups = matchResult.getGroups();
                MatchGroup first = groups.get(1);
                // A missing group becomes the empty string. The result puts group 2, passed
                // through TextReverser.reverseWithMarks, before group 1; for groups "ab" and "cd"
                // the result is reverseWithMarks("cd") followed by "ab".
                String str = first != null ? first.getValue() : "";
                MatchGroup second = groups.get(2);
                return StringUtils.concat(TextReverser.reverseWithMarks(second != null ? second.getValue() : ""), str);
            case 5:
                MatchResult matched = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matched, "matched");
                // Appends the same "~~ " marker that case 6 replaces with an empty string.
                return matched.getValue().concat("~~ ");
            case 6:
                MatchResult matchedMarked = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchedMarked, "matched");
                // The replacement is case-sensitive and removes every occurrence of the marker
                // within the match.
                return StringsKt.replace(matchedMarked.getValue(), "~~ ", "", false);
            case 7:
                Intrinsics.checkNotNullParameter(obj, "it");
                // nextInt gives 0 to 2147418111, so adding 65536 yields 65536 to 2147483647, which
                // is Integer.MAX_VALUE, with no overflow.
                return Integer.valueOf(Random.Default.nextInt(2147418112) + 65536);
            case 8:
                // Formats a Byte as two lowercase hex digits. For a Byte, %x uses the unsigned
                // value, so -1 gives "ff" and 10 gives "0a". The default branch, used for kinds
                // above 8 and negative kinds, does the same.
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            default:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
        }
    }
}
