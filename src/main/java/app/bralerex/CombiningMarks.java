package app.bralerex;

import app.collections.ListUtil;
import app.ranges.StepIterator;
import app.ranges.StepProgression;
import app.ranges.StepRange;
import app.util.TextDecoratorBase;

import java.util.ArrayList;
import java.util.List;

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
        StepRange intRange = new StepRange(768, 789, 1);
        StepIterator it = (StepIterator) intRange.iterator();
        while (it.hasMore) {
            this.topMarks.add(Character.valueOf((char) it.nextInt()));
        }
        StepProgression intProgression = new StepRange(790, 819, 1);
        ArrayList middleCodes = new ArrayList();
        StepIterator it2 = (StepIterator) intProgression.iterator();
        while (it2.hasMore) {
            Object value = it2.next();
            int code = ((Number) value).intValue();
            if (code != 794 && code != 795) {
                middleCodes.add(value);
            }
        }
        int index = 0;
        int size = middleCodes.size();
        while (index < size) {
            int middleCode = ((Number) middleCodes.get(index)).intValue();
            index++;
            this.middleMarks.add(Character.valueOf((char) middleCode));
        }
        List extraTopMarks = ListUtil.listOf(new Character[]{'\u031a', '\u031b'});
        int size2 = extraTopMarks.size();
        for (int i = 0; i < size2; i++) {
            char mark = ((Character) extraTopMarks.get(i)).charValue();
            this.topMarks.add(Character.valueOf(mark));
        }
        StepRange intRange2 = new StepRange(820, 824, 1);
        StepIterator it3 = (StepIterator) intRange2.iterator();
        while (it3.hasMore) {
            this.bottomMarks.add(Character.valueOf((char) it3.nextInt()));
        }
        StepRange intRange3 = new StepRange(825, 828, 1);
        StepIterator it4 = (StepIterator) intRange3.iterator();
        while (it4.hasMore) {
            this.middleMarks.add(Character.valueOf((char) it4.nextInt()));
        }
        StepRange intRange4 = new StepRange(829, 836, 1);
        StepIterator it5 = (StepIterator) intRange4.iterator();
        while (it5.hasMore) {
            this.topMarks.add(Character.valueOf((char) it5.nextInt()));
        }
        List otherMarks = ListUtil.listOf(new Character[]{'\u0344', '\u0345', '\u0346', '\u0347', '\u0348', '\u0349',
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
