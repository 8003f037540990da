/*
 * Turns a typed name into a list of decorated display names. Letters are rewritten through
 * context-sensitive replacement tables, a stylized form is built by stylize, and that form is then
 * decorated with combining marks and fixed leading and trailing strings. generateNames drives the
 * work: it calls stylize and applyReplacementTables on the same raw input and wraps every
 * resulting string in a Name. Most table keys pair a letter with a space before it, after it, or
 * both, so a letter's form depends on whether it starts, ends or stands alone as a word. The class
 * also meets the Subtitle interface with a single event at time zero whose cues are the
 * replacementTables list.
 */
package app.bralerex;

import com.jalriren.chat.dating.massenger.model.entity.Name;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The tables are the only state, and the chosen constructor decides what the list holds; no method
 * here modifies it after construction.
 */
public final class BraleRexGenerator implements Subtitle {

    // Letter replacement tables; a single-cue list when built from the second constructor.
    public final List replacementTables;

    /**
     * Builds three tables. In the first two, most letters have up to four keys: surrounded by
     * spaces, preceded by one, followed by one, and bare. That lets applyReplacementTables give a
     * different form to a standalone, word-initial, word-final or inner letter. A letter with no
     * key is never matched and passes through unchanged. The third table holds the same pairs that
     * stylize applies one by one.
     */
    public BraleRexGenerator() {
        // Key order inside each map matters. Kotlin's mapOf keeps insertion order, the keys are
        // joined in that order into a regex alternation, and at any position the first alternative
        // that matches wins. Listing the space-wrapped key before the one-sided and bare keys lets
        // ' X ' claim a standalone letter before ' X' could take only part of it.
        replacementTables = CollectionsKt.listOf(
                MapsKt.mapOf(
                        new Pair(" \u0686 ", " \u0725\u0746\u0722 "),
                        new Pair(" \u0686", " \u0725\u0746"),
                        new Pair("\u0686 ", "\u0725\u0746\u0722 "),
                        new Pair("\u0686", "\u0725\u0746"),
                        new Pair(" \u062c ", " \u0725\u073c\u0722 "),
                        new Pair(" \u062c", " \u0725"),
                        new Pair("\u062c ", "\u0725\u073c\u0722 "),
                        new Pair("\u062c", "\u0725\u073c"),
                        new Pair(" \u062e ", " \u071f\u073f\u0722 "),
                        new Pair(" \u062e", " \u071f\u073f"),
                        new Pair("\u062e ", "\u071f\u073f\u0722 "),
                        new Pair("\u062e", "\u071f\u073f"),
                        new Pair(" \u0647 ", " \u1a14 "),
                        new Pair(" \u0647", " \u0723"),
                        new Pair("\u0647 ", "\u0718 "),
                        new Pair("\u0647", "\u0723"),
                        new Pair(" \u0639 ", " \u060f "),
                        new Pair(" \u0639", " \u0843"),
                        new Pair("\u0639", "\u072b"),
                        new Pair(" \u063a ", " \u060f\u07ed "),
                        new Pair(" \u063a", " \u0843\u07ed"),
                        new Pair("\u063a", "\u072b\u0307"),
                        new Pair(" \u0641 ", " \u0726\u0307\u07fa\u0719\u200c "),
                        new Pair(" \u0641", " \u0726\u0307"),
                        new Pair("\u0641 ", "\u0726\u0307\u07fa\u0719\u200c "),
                        new Pair("\u0641", "\u0726\u0307"),
                        new Pair(" \u0642 ", " \u0850\u07f3 "),
                        new Pair(" \u0642", " \u0726\u0308"),
                        new Pair("\u0642 ", "\u0850\u07f3 "),
                        new Pair("\u0642", "\u0727"),
                        new Pair(" \u062b ", " \u0845\u0745\u07fa\u0719 "),
                        new Pair(" \u062b", " \u0845\u0745\u07fa"),
                        new Pair("\u062b ", "\u0845\u0745\u07fa\u0719 "),
                        new Pair("\u062b", "\u0845\u0745\u07fa"),
                        new Pair(" \u0635 ", " \u084e\u084d "),
                        new Pair(" \u0635", " \u084e"),
                        new Pair("\u0635 ", "\u084e "),
                        new Pair("\u0635", "\u084e"),
                        new Pair(" \u0636 ", " \u084e\u07ed\u084d "),
                        new Pair(" \u0636", " \u084e\u07ed"),
                        new Pair("\u0636 ", "\u084e\u07ed "),
                        new Pair("\u0636", "\u084e\u07ed"),
                        new Pair(" \u0634 ", " \u071a\u0745\u084d "),
                        new Pair(" \u0634", " \u0722\u071a\u0745"),
                        new Pair("\u0634 ", "\u071a\u0745\u084d "),
                        new Pair("\u0634", "\u0722\u071a\u0745"),
                        new Pair(" \u0633 ", " \u071a\u084d "),
                        new Pair(" \u0633", " \u0722\u071a"),
                        new Pair("\u0633 ", "\u071a\u084d "),
                        new Pair("\u0633", "\u0722\u071a"),
                        new Pair(" \u06cc ", " \u084a "),
                        new Pair(" \u06cc", " \u0845\u0859"),
                        new Pair("\u06cc ", "\u0728 "),
                        new Pair("\u06cc", "\u0845\u0859"),
                        new Pair(" \u0628 ", " \u0722\u0323\u07fa\u0719 "),
                        new Pair(" \u0628", " \u0722\u0323"),
                        new Pair("\u0628 ", "\u0722\u0323\u07fa "),
                        new Pair("\u0628", "\u0722\u0323"),
                        new Pair(" \u0644 ", " \u0720\u0719 "),
                        new Pair(" \u0644", " \u0720"),
                        new Pair("\u0644 ", "\u0720\u0719 "),
                        new Pair("\u0644", "\u0720"),
                        new Pair("\u0627 ", "\u07ca "),
                        new Pair("\u0627", "\u07ca\u200c"),
                        new Pair(" \u062a ", " \u0845\u07f3\u07fa\u07fa\u0719 "),
                        new Pair(" \u062a", " \u0845\u07f3"),
                        new Pair("\u062a ", "\u0845\u07f3\u07fa\u07fa\u0719 "),
                        new Pair("\u062a", "\u0845\u07f3"),
                        new Pair(" \u0646 ", " \u084d\u07ed "),
                        new Pair(" \u0646", " \u0845\u07ed"),
                        new Pair("\u0646 ", "\u084d\u07ed "),
                        new Pair("\u0646", "\u0845\u07ed"),
                        new Pair(" \u0645 ", " \u0729\u0722 "),
                        new Pair(" \u0645", " \u0729"),
                        new Pair("\u0645 ", "\u0729\u0722 "),
                        new Pair("\u0645", "\u0729"),
                        new Pair(" \u06a9 ", " \u072d "),
                        new Pair(" \u06a9", " \u072d"),
                        new Pair("\u06a9 ", "\u072d "),
                        new Pair("\u06a9", "\u072d"),
                        new Pair(" \u06af ", " \u072d\u064e "),
                        new Pair(" \u06af", " \u072d\u064e"),
                        new Pair("\u06af ", "\u072d\u064e "),
                        new Pair("\u06af", "\u072d\u064e"),
                        new Pair(" \u067e ", " \u0722\u0746\u07fa\u0719 "),
                        new Pair(" \u067e", " \u0722\u0746\u07fa"),
                        new Pair("\u067e ", "\u0722\u0746\u07fa\u0719 "),
                        new Pair("\u067e", "\u071d\u0746\u07fa"),
                        new Pair(" \u0638 ", " \u0848\u07ed\u07ca\u07fa "),
                        new Pair(" \u0638", " \u0848\u07ed\u07ca\u07fa"),
                        new Pair("\u0638 ", "\u0848\u07ed\u07ca\u07fa "),
                        new Pair("\u0638", "\u0848\u07ed\u07ca\u07fa"),
                        new Pair(" \u0637 ", " \u0848\u07ca\u07fa "),
                        new Pair(" \u0637", " \u0848\u07ca\u07fa"),
                        new Pair("\u0637 ", "\u0848\u07ca\u07fa "),
                        new Pair("\u0637", "\u0848\u07ca\u07fa"),
                        new Pair(" \u0632 ", "\u06ec \u07a8"),
                        new Pair(" \u0632", " \u06ec \u07a8\u06ec"),
                        new Pair("\u0632 ", "\u071d\u0307\u200c "),
                        new Pair("\u0632", "\u071d\u0307\u200c"),
                        new Pair(" \u0631 ", " \u07a8 "),
                        new Pair(" \u0631", " \u07a8"),
                        new Pair("\u0631 ", "\u071d\u200c "),
                        new Pair("\u0631", "\u071d\u200c"),
                        new Pair("\u0630", "\u0725\u0307\u200c\u200c"),
                        new Pair("\u062f", "\u0725\u200c\u200c"),
                        new Pair(" \u0648 ", " \u0850\u200c "),
                        new Pair(" \u0648", " \u0850\u200c"),
                        new Pair("\u0648 ", "\u0850\u200c "),
                        new Pair("\u0648", "\u0850\u200c"),
                        new Pair("\u0622", "\u07ca\u07ec"),
                        new Pair(" \u0698 ", " \u071d\u0745\u200c "),
                        new Pair(" \u0698", " \u071d\u0745\u200c"),
                        new Pair("\u0698 ", "\u071d\u0745\u200c "),
                        new Pair("\u0698", "\u071d\u0745\u200c")
                ),
                MapsKt.mapOf(
                        new Pair(" \u0686 ", " \u0725\u0746\u0722 "),
                        new Pair(" \u0686", " \u0725\u0746"),
                        new Pair("\u0686 ", "\u0725\u0746 "),
                        new Pair("\u0686", "\u0725\u0746"),
                        new Pair(" \u062c ", " \u0725\u073c\u0722 "),
                        new Pair(" \u062c", " \u0725"),
                        new Pair("\u062c ", "\u0725\u073c\u0722 "),
                        new Pair("\u062c", "\u0725\u073c"),
                        new Pair(" \u062e ", " \u071f\u073f\u0722 "),
                        new Pair(" \u062e", " \u071f\u073f"),
                        new Pair("\u062e ", "\u071f\u073f\u0722 "),
                        new Pair("\u062e", "\u071f\u073f"),
                        new Pair(" \u0647 ", " \u1a14 "),
                        new Pair(" \u0647", " \u0723"),
                        new Pair("\u0647 ", "\u0718 "),
                        new Pair("\u0647", "\u0723"),
                        new Pair(" \u0639 ", " \u060f "),
                        new Pair(" \u0639", " \u072e"),
                        new Pair("\u0639", "\u072b"),
                        new Pair(" \u063a ", " \u060f\u07ed "),
                        new Pair(" \u063a", " \u072e\u0307"),
                        new Pair("\u063a", "\u072b\u0307"),
                        new Pair(" \u0641 ", " \u0726\u0307\u07fa\u0719\u200c "),
                        new Pair(" \u0641", " \u0726\u0307"),
                        new Pair("\u0641 ", "\u0726\u0307\u07fa\u0719\u200c "),
                        new Pair("\u0641", "\u0726\u0307"),
                        new Pair(" \u0642 ", " \u0726\u0308\u0719\u200c "),
                        new Pair(" \u0642", " \u0726\u0308"),
                        new Pair("\u0642 ", "\u0726\u0308\u0719\u200c "),
                        new Pair("\u0642", "\u0726\u0308"),
                        new Pair(" \u062b", " \u0722\u0745"),
                        new Pair("\u062b ", "\u0722\u0745 "),
                        new Pair("\u062b", "\u0722\u0745"),
                        new Pair(" \u0634 ", " \u071a\u0745\u0713 "),
                        new Pair(" \u0634", " \u0722\u071a\u0745"),
                        new Pair("\u0634 ", "\u071a\u0745\u0713 "),
                        new Pair("\u0634", "\u0722\u071a\u0745"),
                        new Pair(" \u0633 ", " \u071a\u0713 "),
                        new Pair(" \u0633", " \u0722\u071a"),
                        new Pair("\u0633 ", "\u071a\u0713 "),
                        new Pair("\u0633", "\u0722\u071a"),
                        new Pair(" \u06cc ", " \u0728 "),
                        new Pair("\u06cc ", "\u0728 "),
                        new Pair(" \u0628 ", " \u0722\u0323\u07fa\u0719 "),
                        new Pair(" \u0628", " \u0722\u0323"),
                        new Pair("\u0628 ", "\u0725\u0323\u07fa "),
                        new Pair("\u0628", "\u0722\u0323"),
                        new Pair(" \u0644 ", " \u0720\u0719 "),
                        new Pair(" \u0644", " \u0720"),
                        new Pair("\u0644 ", "\u0720\u0719 "),
                        new Pair("\u0644", "\u0720"),
                        new Pair("\u0627 ", "\u07ca "),
                        new Pair("\u0627", "\u07ca\u200c"),
                        new Pair(" \u062a ", " \u0845\u07f3\u07fa\u07fa\u0719 "),
                        new Pair(" \u062a", " \u0845\u07f3"),
                        new Pair("\u062a ", "\u0845\u07f3\u07fa\u07fa\u0719 "),
                        new Pair("\u062a", "\u0845\u07f3"),
                        new Pair(" \u0646 ", " \u0714 "),
                        new Pair(" \u0646", " \u071d\u0307\u07fa"),
                        new Pair("\u0646 ", "\u0714 "),
                        new Pair("\u0646", "\u071d\u0307\u07fa"),
                        new Pair(" \u0645 ", " \u0729\u0722 "),
                        new Pair(" \u0645", " \u0729"),
                        new Pair("\u0645 ", "\u0729\u0722 "),
                        new Pair("\u0645", "\u0729"),
                        new Pair(" \u06a9 ", " \u072d "),
                        new Pair(" \u06a9", " \u072d"),
                        new Pair("\u06a9 ", "\u072d "),
                        new Pair("\u06a9", "\u072d"),
                        new Pair(" \u06af ", " \u072d\u064e "),
                        new Pair(" \u06af", " \u072d\u064e"),
                        new Pair("\u06af ", "\u072d\u064e "),
                        new Pair("\u06af", "\u072d\u064e"),
                        new Pair(" \u067e", " \u0722\u0746\u07fa"),
                        new Pair("\u067e ", "\u0722\u0746\u07fa\u0719 "),
                        new Pair("\u067e", "\u071d\u0746\u07fa"),
                        new Pair(" \u0632 ", "\u06ec \u07a8"),
                        new Pair(" \u0632", " \u06ec \u07a8\u06ec"),
                        new Pair("\u0632 ", "\u071d\u0307\u200c "),
                        new Pair("\u0632", "\u071d\u0307\u200c"),
                        new Pair(" \u0631 ", " \u07a8 "),
                        new Pair(" \u0631", " \u07a8"),
                        new Pair("\u0631 ", "\u071d\u200c "),
                        new Pair("\u0631", "\u071d\u200c"),
                        new Pair("\u0630", "\u0725\u0307\u200c\u200c"),
                        new Pair("\u062f", "\u0725\u200c\u200c"),
                        new Pair("\u0622", "\u07ca\u07ec"),
                        new Pair(" \u0698 ", " \u071d\u0745\u200c "),
                        new Pair(" \u0698", " \u071d\u0745\u200c"),
                        new Pair("\u0698 ", "\u071d\u0745\u200c "),
                        new Pair("\u0698", "\u071d\u0745\u200c")
                ),
                MapsKt.mapOf(
                        new Pair(" \u0633 ", " \u0e5b "),
                        new Pair(" \u06a9 ", " \u06aa "),
                        new Pair("\u06cc ", "\u06d2 "),
                        new Pair(" \u0647 ", " \u0647 "),
                        new Pair("\u0647 ", "\u0640\u06c1 "),
                        new Pair(" \u0641 ", " \u0641 "),
                        new Pair(" \u0641", " \u060b\u0640"),
                        new Pair("\u0641 ", "\u0640\u060b "),
                        new Pair("\u0641", "\u0640\u060b\u0640"),
                        new Pair(" \u062f", " \u05d1"),
                        new Pair("\u062f", "\u0640\u05d1"),
                        new Pair(" \u0648 ", " \u05e4\u05bc "),
                        new Pair(" \u0646 ", " \u05d8 ")
                )
        );
    }

    /**
     * Builds the stylized form with plain sequential replacements rather than one regex pass, so
     * every step sees the output of the step before it. Eight letters are first tagged with a
     * temporary marker, the substitutions run, and the markers are then stripped again.
     */
    public static String stylize(String str) {
        // A null name yields an empty string instead of failing here.
        if (str == null) return "";
        // Appends the marker '~~ ' after each of these eight letters. Because the marker ends in a
        // space, the letter that follows a tagged one now has a space in front of it, so the
        // patterns below treat it as word-initial. The tagged letter itself is now followed by
        // '~', so it no longer matches a pattern that expects a space right after it.
        String s = new Regex("\u0622|\u0631|\u0632|\u0648|\u0627|\u0630|\u0698|\u062f").replace(str, matched -> matched.getValue().concat("~~ "));
        // Each call replaces every literal, case-sensitive occurrence in one pass. The calls run
        // in this order, so a later call can only act on text that an earlier call left in place.
        s = StringsKt.replace(s, " \u06a9 ", " \u06aa ", false);
        s = StringsKt.replace(s, " \u0633 ", " \u0e5b ", false);
        s = StringsKt.replace(s, "\u06cc ", "\u06d2 ", false);
        s = StringsKt.replace(s, " \u0647 ", " \u0647 ", false);
        s = StringsKt.replace(s, "\u0647 ", "\u0640\u06c1 ", false);
        s = StringsKt.replace(s, " \u0641 ", " \u0641 ", false);
        // For this letter the steps go from word-initial to word-final to bare, so the bare
        // pattern only sees inner occurrences. Trace with a tagged letter T: 'T' followed by this
        // letter became 'T~~ ' plus the letter at the marking step. This line then gives 'T~~ '
        // plus the word-initial replacement, and marker removal leaves T directly followed by that
        // replacement.
        s = StringsKt.replace(s, " \u0641", " \u060b\u0640", false);
        s = StringsKt.replace(s, "\u0641 ", "\u0640\u060b ", false);
        s = StringsKt.replace(s, "\u0641", "\u0640\u060b\u0640", false);
        // The word-initial case runs first, then every remaining occurrence. Because this letter
        // is also one of the tagged eight, its replacement keeps the marker that followed it until
        // the final cleanup.
        s = StringsKt.replace(s, " \u062f", " \u05d1", false);
        s = StringsKt.replace(s, "\u062f", "\u0640\u05d1", false);
        s = StringsKt.replace(s, " \u0648 ", " \u05e4\u05bc ", false);
        s = StringsKt.replace(s, " \u0646 ", " \u05d8 ", false);
        // Removes the marker where it still follows one of the eight letters, keeping the letter
        // itself. A letter that a substitution already replaced no longer matches here.
        s = new Regex("\u0622~~ |\u0631~~ |\u0632~~ |\u0648~~ |\u0627~~ |\u0630~~ |\u0698~~ |\u062f~~ ").replace(s, matched -> StringsKt.replace(matched.getValue(), "~~ ", "", false));
        // Drops every marker left behind, such as one after a replaced letter. Any '~~ ' that was
        // already in the caller's text is removed as well.
        s = StringsKt.replace(s, "~~ ", "", false);
        return s;
    }

    /**
     * Answers the Subtitle query for the first event after timeUs. The only event is at time 0, so
     * any negative time returns index 0, and any time from 0 on returns -1, meaning there is no
     * later event.
     */
    @Override
    public int getNextEventTimeIndex(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    // Applies each replacement table to the input, lines joined and padded with spaces.
    public ArrayList applyReplacementTables(String str) {
        // One string is added per table, in table order, so the default constructor yields three
        // variants.
        ArrayList list = new ArrayList<>();
        // Pads the text so boundary patterns can match at the edges: each line break gets a space
        // before it, and the whole text gets one space at each end. For 'ab\ncd' the result is '
        // ab \ncd '. Only the first line starts with a space, so a word at the start of a later
        // line is not seen as word-initial.
        String padded = " " + CollectionsKt.joinToString(StringsKt.split(str, new String[]{"\n"}, false, 0), " \n", "", "", -1, "...", null) + " ";
        // Every element of the list must be a Map whose values are Strings; the casts here and in
        // the lambda depend on it.
        for (Map variantMap : (List<Map>) replacementTables) {
            // Keys go into the pattern unescaped, so a key containing a regex metacharacter would
            // be read as syntax. The only ASCII character in the current keys is the space.
            String variantPattern = CollectionsKt.joinToString(variantMap.keySet(), "|", "", "", -1, "...", null);
            // Matching scans left to right and never overlaps, so a key that takes a trailing
            // space uses up the space in front of the next word. For ' X X ' with both ' X ' and
            // 'X ' as keys, the first match is ' X '. The second X no longer has an unused space
            // before it, so it matches 'X '.
            String variantResult = new Regex(variantPattern).replace(padded, matchResult -> {
                // The matched text always equals one of the keys, so the lookup finds it. Falling
                // back to the match itself covers only a missing value.
                String mapped = (String) variantMap.get(matchResult.getValue());
                return mapped != null ? mapped : matchResult.getValue();
            });
            list.add(variantResult);
        }
        return list;
    }

    /**
     * Builds the full list of candidate names for one input. The table variants come first, then
     * the stylized form, then forms derived from the stylized text: combining marks after each
     * non-space character, spaces removed, or the text placed between fixed leading and trailing
     * strings. With the default constructor the list holds the three table variants followed by 46
     * further entries, in the order they are added here.
     */
    public ArrayList generateNames(String input) {
        ArrayList list = new ArrayList<>();
        try {
            // The stylized form feeds every decorated entry below. The table variants on the next
            // line are built from the raw input, so the two paths never see each other's output.
            String stylizedInput = stylize(input);
            ArrayList variants = applyReplacementTables(input);
            Iterator<String> it = variants.iterator();
            while (it.hasNext()) {
                list.add(new Name(it.next()));
            }
            list.add(new Name(stylizedInput));

            // The group captures one non-whitespace character, and the replacement writes it back
            // followed by the mark. With mark M, 'ab c' becomes 'aMbM cM', and whitespace is left
            // bare.
            String doubleSpaced = Pattern.compile("([^\\s]{1})").matcher(stylizedInput).replaceAll("$1\u0651");

            // This variant is not added at this point; it is used only later as the content of one
            // frame.
            String fatha = Pattern.compile("([^\\s]{1})").matcher(stylizedInput).replaceAll("$1\u064e\u0650");

            list.add(new Name(doubleSpaced));
            list.add(new Name(stylizedInput));

            // The appended text after the first mark is a surrogate pair, one supplementary code
            // point written as two chars. Being literal replacement text, it is copied into the
            // result as is.
            String fatha2 = Pattern.compile("([^\\s]{1})").matcher(stylizedInput).replaceAll("$1\u064e\ud800\uddfd");

            list.add(new Name(fatha2));

            String strikeThrough = Pattern.compile("([^\\s]{1})").matcher(stylizedInput).replaceAll("$1\u0338");

            list.add(new Name(strikeThrough));

            // From here on, most entries place the stylized text, unchanged, between a fixed
            // leading string and a fixed trailing string; only those strings and the spacing
            // around the name differ.
            String sparkleFrame = " \u00b8\u201e.-\u2022~\u00b9\u00b0\u201d\u02c6\u02dc\u00a8  " + stylizedInput + " \u02dc\u02c6\u201d\u00b0\u00b9~\u2022-.\u201e\u00b8 ";
            list.add(new Name(sparkleFrame));

            // Only a suffix is added here, with nothing placed before the name.
            String smileySuffix = stylizedInput + "\u25e1\u0308\u20dd\u3164";

            list.add(new Name(smileySuffix));

            // Only the ASCII space is removed; tabs, line breaks and other whitespace stay.
            String noSpaces = StringsKt.replace(stylizedInput, " ", "", false);

            list.add(new Name(noSpaces));

            String markedLetters = Pattern.compile("([^\\s]{1})").matcher(stylizedInput).replaceAll("$1\u0612\u0656");
            // Unlike the next entry, the letters themselves also carry the two marks, and the same
            // four-char sequence both opens and closes the name.
            String markedFramed = "\u0612\u0656\ufdfd\u200c" + markedLetters + "\u0612\u0656\ufdfd\u200c";
            list.add(new Name(markedFramed));

            // The closing sequence moves the last char of the opening sequence to the front, so
            // the two sequences mirror each other around the name.
            String ornamentFramed = "\u0612\u0656\ufdfd\u200c" + stylizedInput + "\u200c\u0612\u0656\ufdfd";

            list.add(new Name(ornamentFramed));

            String flowerFrame = "\u2749\u0361\u035c\u1b44" + stylizedInput + "\u2749\u0361\u035c\u1b44";

            list.add(new Name(flowerFrame));

            String musicFrame = " \u00b7.\u00b8\u00b8.\u00b7\u2669\u266a\u266b  " + stylizedInput + " \u266b\u266a\u2669\u00b7.\u00b8\u00b8.\u00b7 ";
            list.add(new Name(musicFrame));

            String bubbleFrame = "\u2219\u2219\u00b7\u25ab\u25ab\u1d52\u1d3c\u1d52\u25ab\u2092\u2092\u25ab\u1d52\u1d3c\u1d52\u25ab\u2092\u2092\u25ab\u1d52\u1d3c\u1d52    " + stylizedInput + "  \u1d52\u1d3c\u1d52\u25ab\u2092\u2092\u25ab\u1d52\u1d3c\u1d52\u25ab\u2092\u2092\u25ab\u1d52\u1d3c\u1d52\u25ab\u25ab\u00b7\u2219\u2219";
            list.add(new Name(bubbleFrame));

            String circleFrame = "\u25e6\u2022\u25cf\u25c9\u273f   " + stylizedInput + " \u273f\u25c9\u25cf\u2022\u25e6";

            list.add(new Name(circleFrame));

            String starFrame = "\u2605\u5f61   " + stylizedInput + " \u5f61\u2605";
            list.add(new Name(starFrame));

            // This is the only use of the earlier per-character variant with two marks; it takes
            // the place of the plain stylized text inside this frame.
            String starFrameVowels = "\u2605\u5f61   " + fatha + " \u5f61\u2605";
            list.add(new Name(starFrameVowels));

            String arrowFrame = "\u27b7\u27b7\u27b7\u27b7\u27b7   " + stylizedInput + " \u27b6\u27b6\u27b6\u27b6\u27b6";
            list.add(new Name(arrowFrame));

            String bracketFrame = "\u0f3a   " + stylizedInput + " \u0f3b";

            list.add(new Name(bracketFrame));

            String crossFrame = "\u271e\u271e   " + stylizedInput + " \u271e\u271e";

            list.add(new Name(crossFrame));

            String ornamentFrame = "\u0b9c\u06e9\u06de\u06e9\u0b9c   " + stylizedInput + " \u0b9c\u06e9\u06de\u06e9\u0b9c";

            list.add(new Name(ornamentFrame));

            String barsFrame = "\u0131ll\u0131ll\u0131   " + stylizedInput + " \u0131ll\u0131ll\u0131";

            list.add(new Name(barsFrame));

            String xoFrame = ".o0\u00d7X\u00d70o.   " + stylizedInput + " .o0\u00d7X\u00d70o.";

            list.add(new Name(xoFrame));

            String blockFrame = "\u2580\u2584\u2580\u2584\u2580\u2584   " + stylizedInput + " \u2584\u2580\u2584\u2580\u2584\u2580 ";

            list.add(new Name(blockFrame));

            String loopArrowFrame = "\u21ac\u21ac\u21ac\u21ac\u21ac   " + stylizedInput + " \u21ab\u21ab\u21ab\u21ab\u21ab ";

            list.add(new Name(loopArrowFrame));

            String gradientFrame = "\u2582\u2583\u2585\u2587\u2588\u2593\u2592\u2591   " + stylizedInput + " \u2591\u2592\u2593\u2588\u2587\u2585\u2583\u2582 ";

            list.add(new Name(gradientFrame));

            String boltFrame = "/\u00af\u00b0\u2022\u00ba\u00a4\u03df\u03de\u0482    " + stylizedInput + " \u0482\u03de\u03df\u00a4\u00ba\u2022\u00b0\u00af\\ ";

            list.add(new Name(boltFrame));

            String heartFrame = "\u2570\u22b1\u2665\u22b1\u256e\u10e6\ua9c1   " + stylizedInput + " \ua9c2\u10e6\u256d\u22b1\u2665\u227a ";

            list.add(new Name(heartFrame));

            String butterflyFrame = "\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9   " + stylizedInput + "  \u02d9\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9 ";

            list.add(new Name(butterflyFrame));

            String barcodeFrame = "\u258c\u2502\u2588\u2551\u258c\u2551\u258c\u2551   " + stylizedInput + " \u2551\u258c\u2551\u258c\u2551\u2588\u2502\u258c ";

            list.add(new Name(barcodeFrame));

            String doubleStarFrame = "\u2606\u5f61\u5f61   " + stylizedInput + " \u30df\u30df\u2605 ";

            list.add(new Name(doubleStarFrame));

            String peopleFrame = "\u4eba\u4eba\u4eba   " + stylizedInput + " \u4eba\u4eba\u4eba ";

            list.add(new Name(peopleFrame));

            String skullFrame = "\u00bb\u00bb\u2014\u2014\u2620\u2014\u2014\u00ab   " + stylizedInput + " \u00bb\u2014\u2014\u2620\u2014\u2014\u00ab\u00ab ";

            list.add(new Name(skullFrame));

            String waveFrame = "\u203f\ufe35\u203f\ufe35\u203f   " + stylizedInput + " \u203f\ufe35\u203f\ufe35\u203f\ufe35 ";

            list.add(new Name(waveFrame));

            String lineFrame = "\u256d\u2500\u2501\u2501\u2501\u2501\u2501\u2500\u256f   " + stylizedInput + " \u2570\u2500\u2501\u2501\u2501\u2501\u2501\u2500\u256e ";

            list.add(new Name(lineFrame));

            String pencilFrame = "\u2710\u270e\u2710\u270e\u2710   " + stylizedInput + " \u2710\u270e\u2710\u270e\u2710 ";

            list.add(new Name(pencilFrame));

            String vineFrame = "\u10e6\ua9c1\u10e6\u256d\u22b1\ua565    " + stylizedInput + " \ua565\u22b1\u256e\u10e6\ua9c2\u10e6 ";

            list.add(new Name(vineFrame));

            String sparkFrame = "\u273c\u3000 \u0489      " + stylizedInput + "     \u0489 \u3000\u273c ";

            list.add(new Name(sparkFrame));

            String doubleHeartFrame = "\u2570\u22b1\u2665\u22b1\u256e\u2570\u22b1\u2665\u22b1\u256e   " + stylizedInput + " \u2570\u22b1\u2665\u22b1\u256e\u2570\u22b1\u2665\u22b1\u256e ";

            list.add(new Name(doubleHeartFrame));

            String integralFrame = "\u2727\u222d\u2727\u2230\u2727\u222d\u2727   " + stylizedInput + " \u2727\u222d\u2727\u2230\u2727\u222d\u2727 ";

            list.add(new Name(integralFrame));

            String crossedFrame = ".\u04b3\u0338\u04b2\u0338\u04b2\u0338\u04b3..   " + stylizedInput + " ..\u04b3\u0338\u04b2\u0338\u04b2\u0338\u04b3. ";

            list.add(new Name(crossedFrame));

            String pointerFrame = "\u25c4\u00b0l||l\u00b0   " + stylizedInput + " \u00b0l||l\u00b0\u25ba";

            list.add(new Name(pointerFrame));

            String boxFrame = " \u2554\u2557\u255a\u255d\u2554\u2557\u255a\u255d   " + stylizedInput + "  \u255a\u255d\u2554\u2557\u255a\u255d\u2554\u2557";

            list.add(new Name(boxFrame));

            String butterflyFrameTight = "\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9   " + stylizedInput + " \u02d9\u0387\u0660\u2022\u25cf\u2665 \u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7 \u2665\u25cf\u2022\u0660\u0387\u02d9";

            list.add(new Name(butterflyFrameTight));

            String butterflyDashFrame = " .--\u10e6\u0b90\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7\u0b90\u10e6--.   " + stylizedInput + "  .--\u10e6\u0b90\u01b8\u0335\u0321\u04dc\u0335\u0328\u0304\u01b7\u0b90\u10e6--.";

            list.add(new Name(butterflyDashFrame));

            String zigzagFrame = "\u1420\u2e1c\u02ce_\u02cf\u2e1d^\u2e1c\u02ce_\u02cf\u2e1d^\u2e1c\u02ce   " + stylizedInput + " \u02cf\u2e1d^\u2e1c\u02ce_\u02cf\u2e1d^\u2e1c\u02ce_\u02cf\u2e1d\u141f";

            list.add(new Name(zigzagFrame));

            String sparkleHeartFrame = " *\u25c4\u09a5\u09e3   " + stylizedInput + " \ud83d\udc96\u09a5\u09e3\u25ba";

            list.add(new Name(sparkleHeartFrame));

            // Reached only if every step succeeded; the list then holds all entries in insertion
            // order.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    /**
     * The single event's time is 0, and the assertion requires index 0, in line with
     * getEventTimeCount.
     */
    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    /**
     * At or after time 0, the cues are the replacementTables list itself, not a copy. That means
     * three maps from the default constructor, or the caller's list from the other one. Before
     * time 0 there are no cues.
     */
    @Override
    public List getCues(long timeUs) {
        if (timeUs >= 0L) {
            return replacementTables;
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * There is one event, which getEventTime and getNextEventTimeIndex both place at time 0.
     */
    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Stores the caller's list as is, with no copy or check. applyReplacementTables and
     * generateNames read it as replacement tables, so each element must be a Map for them to work,
     * while getCues hands the same list out as cues.
     */
    public BraleRexGenerator(List replacementTables) {
        this.replacementTables = replacementTables;
    }
}
