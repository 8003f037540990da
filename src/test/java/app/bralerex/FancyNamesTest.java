/*
 * Checks the name styling code. The texts helper turns Name results into plain strings. Both
 * generators must give many variants that are mostly distinct and seldom repeat the input.
 * suggestNames must return a fixed count of new names, and TextReverser must keep combining marks
 * on their base letters.
 */
package app.bralerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalriren.chat.dating.massenger.model.entity.Name;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** The name editor's styled variants and suggestions. */
public class FancyNamesTest {

    private static List<String> texts(List<Name> names) {
        List<String> out = new ArrayList<>();
        for (Name name : names) out.add(name.getText());
        return out;
    }

    /**
     * A variant list must meet three bounds: more than 40 entries, the unstyled input at most
     * twice, and over nine tenths unique. For example, with 50 variants, 50 * 9 / 10 gives 45 in
     * integer math, so at least 46 distinct strings are needed.
     */
    private static void assertStyledAndDistinct(String input, List<String> variants) {
        assertTrue(variants.size() > 40);
        assertTrue(variants.stream().filter(input::equals).count() <= 2);
        assertTrue(new HashSet<>(variants).size() > variants.size() * 9 / 10);
    }

    @Test
    public void latinNameGetsStyledVariants() {
        List<String> variants = texts(new BraleRex().generateVariants("Sara"));
        assertEquals("\uD835\uDD16\uD835\uDD1E\uD835\uDD2F\uD835\uDD1E", variants.get(0));
        assertStyledAndDistinct("Sara", variants);
    }

    @Test
    public void persianNameGetsStyledVariants() {
        List<String> variants = texts(new BraleRexGenerator().generateNames("سارا جان"));
        // The first variant must differ from the input with one space added on each side.
        assertNotEquals(" سارا جان ", variants.get(0));
        assertStyledAndDistinct("سارا جان", variants);
    }

    @Test
    public void suggestionsComeBack() {
        List<String> names = texts(new BraleRex().suggestNames("sara"));
        assertEquals(15, names.size());
        assertTrue(names.stream().noneMatch("sara"::equals));
    }

    @Test
    public void reversingKeepsCombiningMarksOnTheirLetter() {
        // This is "a" with a combining acute (U+0301), then "b". Reversing moves the accented pair
        // as one unit after "b", so the mark stays on "a" and does not land on "b".
        assertEquals("ba\u0301", TextReverser.reverseWithMarks("a\u0301b"));
    }
}
