/*
 * Builds two lookup tables at construction: circledEncoder maps single-character strings for the
 * digits 1 to 9 and the letters A to Z and a to z to characters shifted by a fixed offset per
 * range, and circledDecoder holds the same pairs inverted. Both maps are filled once, in the
 * constructor, with the decoder built last from the finished encoder.
 */
package app.bralerex;

import app.util.TextDecoratorBase;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class CircledCharMap extends TextDecoratorBase {
    public final ConcurrentHashMap circledEncoder;
    public final ConcurrentHashMap circledDecoder;

    public CircledCharMap() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.circledEncoder = concurrentHashMap;
        this.circledDecoder = new ConcurrentHashMap();
        // Char codes 49..57 are '1'..'9', and each is shifted by 9263, so '1' (49) maps to char
        // 9312 and '9' (57) maps to 9320.
        IntRange digitRange = new IntRange(49, 57);
        Iterator it = digitRange.iterator();
        while (it.hasNext()) {
            int code = ((IntIterator) it).nextInt();
            this.circledEncoder.put(String.valueOf((char) code), String.valueOf((char) (code + 9263)));
        }
        this.circledEncoder.put("0", "");
        // Uppercase 'A' (65) becomes char 9398 and 'Z' (90) becomes 9423; lowercase below uses
        // offset 9327, so 'a' (97) becomes 9424, directly after the uppercase block.
        IntRange upperRange = new IntRange(65, 90);
        Iterator it2 = upperRange.iterator();
        while (it2.hasNext()) {
            int code2 = ((IntIterator) it2).nextInt();
            this.circledEncoder.put(String.valueOf((char) code2), String.valueOf((char) (code2 + 9333)));
        }
        IntRange lowerRange = new IntRange(97, 122);
        Iterator it3 = lowerRange.iterator();
        while (it3.hasNext()) {
            int code3 = ((IntIterator) it3).nextInt();
            this.circledEncoder.put(String.valueOf((char) code3), String.valueOf((char) (code3 + 9327)));
        }
        // concurrentHashMap is the same object as circledEncoder, so every pair put above gets a
        // reverse entry; the encoded values are distinct, so no decoder entry overwrites another.
        Iterator it4 = concurrentHashMap.entrySet().iterator();
        while (it4.hasNext()) {
            Map.Entry entry = (Map.Entry) it4.next();
            String str = (String) entry.getKey();
            this.circledDecoder.put((String) entry.getValue(), str);
        }
    }
}
