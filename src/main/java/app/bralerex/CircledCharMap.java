package app.bralerex;

import app.ranges.StepIterator;
import app.ranges.StepRange;
import app.util.TextDecoratorBase;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CircledCharMap extends TextDecoratorBase {
    public final ConcurrentHashMap circledEncoder;
    public final ConcurrentHashMap circledDecoder;

    public CircledCharMap() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.circledEncoder = concurrentHashMap;
        this.circledDecoder = new ConcurrentHashMap();
        StepRange digitRange = new StepRange(49, 57, 1);
        Iterator it = digitRange.iterator();
        while (it.hasNext()) {
            int code = ((StepIterator) it).nextInt();
            this.circledEncoder.put(String.valueOf((char) code), String.valueOf((char) (code + 9263)));
        }
        this.circledEncoder.put("0", "");
        StepRange upperRange = new StepRange(65, 90, 1);
        Iterator it2 = upperRange.iterator();
        while (it2.hasNext()) {
            int code2 = ((StepIterator) it2).nextInt();
            this.circledEncoder.put(String.valueOf((char) code2), String.valueOf((char) (code2 + 9333)));
        }
        StepRange lowerRange = new StepRange(97, 122, 1);
        Iterator it3 = lowerRange.iterator();
        while (it3.hasNext()) {
            int code3 = ((StepIterator) it3).nextInt();
            this.circledEncoder.put(String.valueOf((char) code3), String.valueOf((char) (code3 + 9327)));
        }
        Iterator it4 = concurrentHashMap.entrySet().iterator();
        while (it4.hasNext()) {
            Map.Entry entry = (Map.Entry) it4.next();
            String str = (String) entry.getKey();
            this.circledDecoder.put((String) entry.getValue(), str);
        }
    }
}
