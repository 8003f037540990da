package app.setup;

import H9.k_2;

import P9.q_2;

import app.bralerex.TextReverser;
import app.strings.StringUtils;

import com.jalriren.chat.dating.massenger.model.entity.Comment;

import java.util.Arrays;

import t9.m_2;

// Maps one input to one output; the kind is chosen at construction.
public final class ItemMapper implements G9.l_2 {
    public final int kind;

    public ItemMapper(int i4) {
        this.kind = i4;
    }

    @Override
    public final Object b(Object obj) {
        boolean z8 = false;
        int i4 = this.kind;
        m_2 unit = m_2.a;
        switch (i4) {
            case 0:
                k_2.g((Throwable) obj, "throwable");
                return unit;
            case 1:
                // Any item type except -1 maps to true.
                if (((Comment) obj).getItemType() != -1) {
                    z8 = true;
                }
                return Boolean.valueOf(z8);
            case 2:
                k_2.g((String) obj, "it");
                // Appends the suffix when the draw is at most 0.6; otherwise the input comes back
                // unchanged.
                return ((String) obj).concat(K9.d.a.g().nextDouble() <= 0.6d ? "　" : "");
            case 3:
                k_2.g((P9.f_2) obj, "it");
                // The matched text is ignored; the draw alone picks the letter.
                return K9.d.a.g().nextDouble() > 0.5d ? "Ξ" : "Σ";
            case 4:
                P9.f_2 matchResult = (P9.f_2) obj;
                k_2.g(matchResult, "matchResult");
                P9.e_2 groups = matchResult.c;
                P9.d first = groups.b(1);
                // A group that did not take part counts as an empty string.
                String str = first != null ? first.a : "";
                P9.d second = groups.b(2);
                return StringUtils.concat(TextReverser.reverseWithMarks(second != null ? second.a : ""), str);
            case 5:
                P9.f_2 matched = (P9.f_2) obj;
                k_2.g(matched, "matched");
                // Appends the same "~~ " marker that case 6 passes to q_2.j with an empty string.
                return matched.a().concat("~~ ");
            case 6:
                P9.f_2 matchedMarked = (P9.f_2) obj;
                k_2.g(matchedMarked, "matched");
                return q_2.j(matchedMarked.a(), "~~ ", "");
            case 7:
                k_2.g(obj, "it");
                // For any draw d from 0 to 2147418111, the result lies in 65536..2147483647.
                return Integer.valueOf(K9.d.a.c(2147418112) + 65536);
            case 8:
                // Two lowercase hex digits. Negative bytes wrap, so -1 gives "ff" and 10 gives
                // "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
            default:
                return String.format("%02x", Arrays.copyOf(new Object[]{(Byte) obj}, 1));
        }
    }
}
