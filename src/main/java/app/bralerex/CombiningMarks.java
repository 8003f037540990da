/*
 * Sorts combining diacritical characters into three lists, topMarks, middleMarks and bottomMarks,
 * by walking fixed code-point ranges and explicit character lists in the constructor. Each block
 * is appended in turn, so a list holds the concatenation of the blocks given to it, in the order
 * they are added. options holds a MarkOptions, whose instances all compare equal.
 */
package app.bralerex;

import app.util.TextDecoratorBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class CombiningMarks extends TextDecoratorBase {
    public final ArrayList topMarks;
    public final ArrayList bottomMarks;
    public final ArrayList middleMarks;
    public final MarkOptions options;

    public CombiningMarks() {
        this.topMarks = new ArrayList();
        this.bottomMarks = new ArrayList();
        this.middleMarks = new ArrayList();
        this.options = new MarkOptions();
        // Codes 768..789 inclusive (22 characters) go to topMarks.
        IntRange intRange = new IntRange(768, 789);
        IntIterator it = (IntIterator) intRange.iterator();
        while (it.hasNext()) {
            this.topMarks.add(Character.valueOf((char) it.nextInt()));
        }
        IntProgression intProgression = new IntRange(790, 819);
        ArrayList middleCodes = new ArrayList();
        IntIterator it2 = (IntIterator) intProgression.iterator();
        while (it2.hasNext()) {
            Object value = it2.next();
            int code = ((Number) value).intValue();
            if (code != 794 && code != 795) {
                middleCodes.add(value);
            }
        }
        // Second pass turns the kept Integer codes into Character values and appends them in
        // ascending order.
        int index = 0;
        int size = middleCodes.size();
        while (index < size) {
            int middleCode = ((Number) middleCodes.get(index)).intValue();
            index++;
            this.middleMarks.add(Character.valueOf((char) middleCode));
        }
        List extraTopMarks = CollectionsKt.listOf(new Character[]{'\u031a', '\u031b'});
        int size2 = extraTopMarks.size();
        for (int i = 0; i < size2; i++) {
            char mark = ((Character) extraTopMarks.get(i)).charValue();
            this.topMarks.add(Character.valueOf(mark));
        }
        // 820..824 go to bottomMarks, 825..828 to middleMarks and 829..836 to topMarks, all ranges
        // inclusive.
        IntRange intRange2 = new IntRange(820, 824);
        IntIterator it3 = (IntIterator) intRange2.iterator();
        while (it3.hasNext()) {
            this.bottomMarks.add(Character.valueOf((char) it3.nextInt()));
        }
        IntRange intRange3 = new IntRange(825, 828);
        IntIterator it4 = (IntIterator) intRange3.iterator();
        while (it4.hasNext()) {
            this.middleMarks.add(Character.valueOf((char) it4.nextInt()));
        }
        IntRange intRange4 = new IntRange(829, 836);
        IntIterator it5 = (IntIterator) intRange4.iterator();
        while (it5.hasNext()) {
            this.topMarks.add(Character.valueOf((char) it5.nextInt()));
        }
        List otherMarks = CollectionsKt.listOf(new Character[]{'\u0344', '\u0345', '\u0346', '\u0347', '\u0348', '\u0349',
                '\u034a', '\u034b', '\u034c', '\u034d', '\u034e', '\u0350', '\u0351', '\u0352', '\u0353', '\u0354',
                '\u0355', '\u0356', '\u0357', '\u0358', '\u0359', '\u035a', '\u035b', '\u035c', '\u035d', '\u035f',
                '\u0360', '\u0361'});
        int size3 = otherMarks.size();
        for (int i = 0; i < size3; i++) {
            char mark = ((Character) otherMarks.get(i)).charValue();
            if ('\u0300' <= mark && mark < '\u0316') {
                this.topMarks.add(Character.valueOf(mark));
            } else {
                this.middleMarks.add(Character.valueOf(mark));
            }
        }
    }
}
