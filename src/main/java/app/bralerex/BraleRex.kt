package app.bralerex

import app.core.KeyValuePairs
import collections.ListUtil
import collections.MapFactory

/**
 * Holds one list of frame templates and five glyph maps, all built once per instance. Every
 * template contains the marker [[text]] exactly once. Spaces around the marker are part of the
 * template and differ between entries: some frames touch the text, and one has two spaces before
 * it. Any code that fills a template has to replace the literal marker, so new templates must
 * spell it the same way.
 */
class BraleRex {

    // Frame templates; [[text]] marks where the framed text goes.
    val frameTemplates: List<String> = ListUtil.listOf(
        "\u0f67\u1730\ua670\ua9bf\u27a2[[text]]\u0f12",
        "\ua9c1\u0f12\u262c[[text]]\u262c\u0f12\ua9c2",
        "★彡[[text]]彡★",
        "\u2744\ufe0f[[text]]\u2744\ufe0f",
        "💤📿[[text]]📿💤",
        "⚡[[text]]⚡",
        "\u0e56\u06e3\u06dc[[text]]\u0f3b\u0fcc\ud81a\udcd8",
        "✞☬[[text]]☬✞",
        "✞༒[[text]]༒✞",
        "\u271e\u2620\ufe0e[[text]]\u2620\ufe0e\u271e",
        "✞✞[[text]]✞✞",
        "\u271e\u0994\u09e3[[text]]\u0994\u09e3\u271e",
        "༺[[text]]༻",
        "༒•[[text]]•༒",
        "\ua9c1\u0f12\u2022[[text]]\u2022\u0f12\ua9c2",
        "\ua9c1\ua9c1[[text]]\ua9c2\ua9c2",
        "\ua9c1[[text]]\ua9c2",
        "\u2606\ua9c1[[text]]\ua9c2\u2606",
        "\u2606\ua9c1\u0f12[[text]]\u0f12\ua9c2\u2606",
        "\ua9c1\u262c[[text]]\u262c\ua9c2",
        "\u2606\ua9c1\u0f12\u262c[[text]]\u262c\u0f12\ua9c2\u2606",
        "★·.·´¯`·.·★ [[text]] ★·.·´¯`·.·★",
        "▁ ▂ ▄ ▅ ▆ ▇ █ [[text]] █ ▇ ▆ ▅ ▄ ▂ ▁",
        "°°°·.°·..·°¯°·._.· [[text]] ·._.·°¯°·.·° .·°°°",
        "¸,ø¤º°`°º¤ø,¸¸,ø¤º° [[text]] °º¤ø,¸¸,ø¤º°`°º¤ø,¸",
        "\u0131ll\u0131ll\u0131 [[text]] \u0131ll\u0131ll\u0131",
        "•?((¯°·._.• [[text]] •._.·°¯))؟•",
        "▌│█║▌║▌║ [[text]] ║▌║▌║█│▌",
        "×º°”˜`”°º× [[text]] ×º°”˜`”°º×",
        "•••´º´•» [[text]] «•´º´•••",
        "*•.¸♡ [[text]] ♡¸.•*",
        "╰☆☆ [[text]] ☆☆╮",
        ".•°¤*(¯`★´¯)*¤° [[text]] °¤*(¯´★`¯)*¤°•.",
        "(¯´•._.• [[text]] •._.•´¯)",
        "¸„.-•~¹°”ˆ˜¨ [[text]] ¨˜ˆ”°¹~•-.„¸",
        "░▒▓█ [[text]] █▓▒░",
        "░▒▓█►─═  [[text]] ═─◄█▓▒░",
        "★彡 [[text]] 彡★",
        "•´¯`•. [[text]] .•´¯`•",
        "§.•´¨'°÷•..× [[text]] ×,.•´¨'°÷•..§",
        "•°¯`•• [[text]] ••´¯°•",
        "`•.¸¸.•´´¯`••._.• [[text]] •._.••`¯´´•.¸¸.•`",
        ",-*' ^ '~*-.,_,.-*~ [[text]] ~*-.,_,.-*~' ^ '*-,",
        "↤↤↤↤↤ [[text]] ↦↦↦↦↦",
        "➶➶➶➶➶ [[text]] ➷➷➷➷➷",
        "↫↫↫↫↫ [[text]] ↬↬↬↬↬",
        "·.¸¸.·♩♪♫ [[text]] ♫♪♩·.¸¸.·",
        "【｡_｡】 [[text]] 【｡_｡】",
        "|I{•------» [[text]] «------•}I|",
        "▀▄▀▄▀▄ [[text]] ▄▀▄▀▄▀",
        "(-_-) [[text]] (-_-)",
        "-漫~*'¨¯¨'*·舞~ [[text]] ~舞*'¨¯¨'*·~漫-",
        "๑۞๑,¸¸,ø¤º°`°๑۩ [[text]] ๑۩ ,¸¸,ø¤º°`°๑۞๑",
        "✿.｡.:* ☆:**:. [[text]] .:**:.☆*.:｡.✿",
        ".•♫•♬• [[text]] •♬•♫•.",
        "ღ(¯`◕‿◕´¯) ♫ ♪ ♫ [[text]] ♫ ♪ ♫ (¯`◕‿◕´¯)ღ",
        "«-(¯`v´¯)-« [[text]] »-(¯`v´¯)-»"
    )

    // Each map pairs a styled glyph with the plain character it stands for.
    val boldAlphabetMap: Map<String, String> = MapFactory.mapOf(
        KeyValuePairs.of("𝟘", "0"), KeyValuePairs.of("𝟙", "1"), KeyValuePairs.of("𝟚", "2"),
        KeyValuePairs.of("𝟛", "3"), KeyValuePairs.of("𝟜", "4"), KeyValuePairs.of("𝟝", "5"),
        KeyValuePairs.of("𝟞", "6"), KeyValuePairs.of("𝟟", "7"), KeyValuePairs.of("𝟠", "8"),
        KeyValuePairs.of("𝟡", "9"), KeyValuePairs.of("ꪖ", "a"), KeyValuePairs.of("᥇", "b"),
        KeyValuePairs.of("ᥴ", "c"), KeyValuePairs.of("ᦔ", "d"), KeyValuePairs.of("ꫀ", "e"),
        KeyValuePairs.of("ᠻ", "f"), KeyValuePairs.of("ᧁ", "g"), KeyValuePairs.of("\uaadd", "h"),
        KeyValuePairs.of("ⅈ", "i"), KeyValuePairs.of("𝕛", "j"), KeyValuePairs.of("𝕜", "k"),
        KeyValuePairs.of("ꪶ", "l"), KeyValuePairs.of("ꪑ", "m"), KeyValuePairs.of("ꪀ", "n"),
        KeyValuePairs.of("ꪮ", "o"), KeyValuePairs.of("ρ", "p"), KeyValuePairs.of("𝕢", "q"),
        KeyValuePairs.of("𝕣", "r"), KeyValuePairs.of("\u0aa1", "s"), KeyValuePairs.of("𝕥", "t"),
        KeyValuePairs.of("ꪊ", "u"), KeyValuePairs.of("ꪜ", "v"), KeyValuePairs.of("\u1b59", "w"),
        KeyValuePairs.of("\u194a", "x"), KeyValuePairs.of("ꪗ", "y"), KeyValuePairs.of("𝕫", "z"),
        KeyValuePairs.of("ꪖ", "A"), KeyValuePairs.of("᥇", "B"), KeyValuePairs.of("ᥴ", "C"),
        KeyValuePairs.of("ᦔ", "D"), KeyValuePairs.of("ꫀ", "E"), KeyValuePairs.of("ᠻ", "F"),
        KeyValuePairs.of("ᧁ", "G"), KeyValuePairs.of("\uaadd", "H"), KeyValuePairs.of("ⅈ", "I"),
        KeyValuePairs.of("𝕛", "J"), KeyValuePairs.of("𝕜", "K"), KeyValuePairs.of("ꪶ", "L"),
        KeyValuePairs.of("ꪑ", "M"), KeyValuePairs.of("ꪀ", "N"), KeyValuePairs.of("ꪮ", "O"),
        KeyValuePairs.of("ρ", "P"), KeyValuePairs.of("𝕢", "Q"), KeyValuePairs.of("𝕣", "R"),
        KeyValuePairs.of("\u0aa1", "S"), KeyValuePairs.of("𝕥", "T"), KeyValuePairs.of("ꪊ", "U"),
        KeyValuePairs.of("ꪜ", "V"), KeyValuePairs.of("\u1b59", "W"), KeyValuePairs.of("\u194a", "X"),
        KeyValuePairs.of("ꪗ", "Y"), KeyValuePairs.of("𝕫", "Z")
    )

    /**
     * Lowercase and uppercase letters share one glyph key here, as in every map in this class. A
     * lookup by glyph can therefore give back only one case, and which one depends on how
     * MapFactory.mapOf handles a repeated key. The map also holds fewer entries than the pairs
     * listed. Digits and "S" map to themselves, so text run back through this map keeps them
     * unchanged. The keys for k and K are two UTF-16 units long, so lookups must go by whole
     * String rather than by Char. Splitting the input one Char at a time will never match them.
     */
    val syllabicAlphabetMap: Map<String, String> = MapFactory.mapOf(
        KeyValuePairs.of("0", "0"), KeyValuePairs.of("1", "1"), KeyValuePairs.of("2", "2"),
        KeyValuePairs.of("3", "3"), KeyValuePairs.of("4", "4"), KeyValuePairs.of("5", "5"),
        KeyValuePairs.of("6", "6"), KeyValuePairs.of("7", "7"), KeyValuePairs.of("8", "8"),
        KeyValuePairs.of("9", "9"), KeyValuePairs.of("ᗩ", "a"), KeyValuePairs.of("ᗷ", "b"),
        KeyValuePairs.of("\u1462", "c"), KeyValuePairs.of("\u1572", "d"), KeyValuePairs.of("\u163f", "e"),
        KeyValuePairs.of("ᖴ", "f"), KeyValuePairs.of("ᘜ", "g"), KeyValuePairs.of("ᕼ", "h"),
        KeyValuePairs.of("ᓰ", "i"), KeyValuePairs.of("ᒚ", "j"), KeyValuePairs.of("\u15bd\u1438", "k"),
        KeyValuePairs.of("ᒪ", "l"), KeyValuePairs.of("\u163b", "m"), KeyValuePairs.of("ᘉ", "n"),
        KeyValuePairs.of("ᓍ", "o"), KeyValuePairs.of("ᕵ", "p"), KeyValuePairs.of("ᕴ", "q"),
        KeyValuePairs.of("ᖇ", "r"), KeyValuePairs.of("S", "s"), KeyValuePairs.of("ᖶ", "t"),
        KeyValuePairs.of("ᑘ", "u"), KeyValuePairs.of("ᐺ", "v"), KeyValuePairs.of("ᘺ", "w"),
        KeyValuePairs.of("᙭", "x"), KeyValuePairs.of("\u15bb", "y"), KeyValuePairs.of("\u15f1", "z"),
        KeyValuePairs.of("ᗩ", "A"), KeyValuePairs.of("ᗷ", "B"), KeyValuePairs.of("\u1462", "C"),
        KeyValuePairs.of("\u1572", "D"), KeyValuePairs.of("\u163f", "E"), KeyValuePairs.of("ᖴ", "F"),
        KeyValuePairs.of("ᘜ", "G"), KeyValuePairs.of("ᕼ", "H"), KeyValuePairs.of("ᓰ", "I"),
        KeyValuePairs.of("ᒚ", "J"), KeyValuePairs.of("\u15bd\u1438", "K"), KeyValuePairs.of("ᒪ", "L"),
        KeyValuePairs.of("\u163b", "M"), KeyValuePairs.of("ᘉ", "N"), KeyValuePairs.of("ᓍ", "O"),
        KeyValuePairs.of("ᕵ", "P"), KeyValuePairs.of("ᕴ", "Q"), KeyValuePairs.of("ᖇ", "R"),
        KeyValuePairs.of("S", "S"), KeyValuePairs.of("ᖶ", "T"), KeyValuePairs.of("ᑘ", "U"),
        KeyValuePairs.of("ᐺ", "V"), KeyValuePairs.of("ᘺ", "W"), KeyValuePairs.of("᙭", "X"),
        KeyValuePairs.of("\u15bb", "Y"), KeyValuePairs.of("\u15f1", "Z")
    )

    /**
     * Most keys here are single code points outside the Basic Multilingual Plane, so each is a
     * two-unit String in Kotlin. Walking the input by Char splits them and finds no entry. "0" is
     * reached from two different keys. "℘" and "𝒴" each serve both the lowercase and uppercase
     * letter, the same way the other shared keys in this class do.
     */
    val scriptAlphabetMap: Map<String, String> = MapFactory.mapOf(
        KeyValuePairs.of("𝟢", "0"), KeyValuePairs.of("𝟶", "0"), KeyValuePairs.of("𝟷", "1"),
        KeyValuePairs.of("𝟸", "2"), KeyValuePairs.of("𝟹", "3"), KeyValuePairs.of("𝟺", "4"),
        KeyValuePairs.of("𝟻", "5"), KeyValuePairs.of("𝟼", "6"), KeyValuePairs.of("𝟽", "7"),
        KeyValuePairs.of("𝟾", "8"), KeyValuePairs.of("𝟫", "9"), KeyValuePairs.of("𝒶", "a"),
        KeyValuePairs.of("𝒷", "b"), KeyValuePairs.of("𝒸", "c"), KeyValuePairs.of("𝒹", "d"),
        KeyValuePairs.of("ℯ", "e"), KeyValuePairs.of("𝒻", "f"), KeyValuePairs.of("ℊ", "g"),
        KeyValuePairs.of("ℎ", "h"), KeyValuePairs.of("𝒾", "i"), KeyValuePairs.of("𝒿", "j"),
        KeyValuePairs.of("𝓀", "k"), KeyValuePairs.of("ℓ", "l"), KeyValuePairs.of("𝓂", "m"),
        KeyValuePairs.of("𝓃", "n"), KeyValuePairs.of("ℴ", "o"), KeyValuePairs.of("℘", "p"),
        KeyValuePairs.of("𝓆", "q"), KeyValuePairs.of("𝓇", "r"), KeyValuePairs.of("𝓈", "s"),
        KeyValuePairs.of("𝓉", "t"), KeyValuePairs.of("𝓊", "u"), KeyValuePairs.of("𝓋", "v"),
        KeyValuePairs.of("𝓌", "w"), KeyValuePairs.of("𝓍", "x"), KeyValuePairs.of("𝒴", "y"),
        KeyValuePairs.of("𝓏", "z"), KeyValuePairs.of("𝒜", "A"), KeyValuePairs.of("ℬ", "B"),
        KeyValuePairs.of("𝒞", "C"), KeyValuePairs.of("𝒟", "D"), KeyValuePairs.of("ℰ", "E"),
        KeyValuePairs.of("ℱ", "F"), KeyValuePairs.of("𝒢", "G"), KeyValuePairs.of("ℋ", "H"),
        KeyValuePairs.of("ℐ", "I"), KeyValuePairs.of("𝒥", "J"), KeyValuePairs.of("𝒦", "K"),
        KeyValuePairs.of("ℒ", "L"), KeyValuePairs.of("ℳ", "M"), KeyValuePairs.of("𝒩", "N"),
        KeyValuePairs.of("𝒪", "O"), KeyValuePairs.of("℘", "P"), KeyValuePairs.of("𝒬", "Q"),
        KeyValuePairs.of("ℛ", "R"), KeyValuePairs.of("𝒮", "S"), KeyValuePairs.of("𝒯", "T"),
        KeyValuePairs.of("𝒰", "U"), KeyValuePairs.of("𝒱", "V"), KeyValuePairs.of("𝒲", "W"),
        KeyValuePairs.of("𝒳", "X"), KeyValuePairs.of("𝒴", "Y"), KeyValuePairs.of("𝒵", "Z")
    )

    /**
     * Several keys are the plain ASCII letters themselves, such as "f", "h", "k" and "x". A lookup
     * on ordinary text therefore matches these letters and returns them, or their uppercase form,
     * depending on which repeated pair MapFactory.mapOf keeps. Digits map to themselves, as in the
     * syllabic map. A glyph that does not appear as a key gets no entry, so callers need their own
     * rule for characters outside this set, such as punctuation and spaces.
     */
    val thaiLookalikeMap: Map<String, String> = MapFactory.mapOf(
        KeyValuePairs.of("0", "0"), KeyValuePairs.of("1", "1"), KeyValuePairs.of("2", "2"),
        KeyValuePairs.of("3", "3"), KeyValuePairs.of("4", "4"), KeyValuePairs.of("5", "5"),
        KeyValuePairs.of("6", "6"), KeyValuePairs.of("7", "7"), KeyValuePairs.of("8", "8"),
        KeyValuePairs.of("9", "9"), KeyValuePairs.of("ค", "a"), KeyValuePairs.of("๖", "b"),
        KeyValuePairs.of("¢", "c"), KeyValuePairs.of("໓", "d"), KeyValuePairs.of("ē", "e"),
        KeyValuePairs.of("f", "f"), KeyValuePairs.of("\u0e87", "g"), KeyValuePairs.of("h", "h"),
        KeyValuePairs.of("i", "i"), KeyValuePairs.of("ว", "j"), KeyValuePairs.of("k", "k"),
        KeyValuePairs.of("l", "l"), KeyValuePairs.of("๓", "m"), KeyValuePairs.of("ຖ", "n"),
        KeyValuePairs.of("໐", "o"), KeyValuePairs.of("p", "p"), KeyValuePairs.of("๑", "q"),
        KeyValuePairs.of("r", "r"), KeyValuePairs.of("Ş", "s"), KeyValuePairs.of("t", "t"),
        KeyValuePairs.of("น", "u"), KeyValuePairs.of("ง", "v"), KeyValuePairs.of("ຟ", "w"),
        KeyValuePairs.of("x", "x"), KeyValuePairs.of("ฯ", "y"), KeyValuePairs.of("ຊ", "z"),
        KeyValuePairs.of("ค", "A"), KeyValuePairs.of("๖", "B"), KeyValuePairs.of("¢", "C"),
        KeyValuePairs.of("໓", "D"), KeyValuePairs.of("ē", "E"), KeyValuePairs.of("f", "F"),
        KeyValuePairs.of("\u0e87", "G"), KeyValuePairs.of("h", "H"), KeyValuePairs.of("i", "I"),
        KeyValuePairs.of("ว", "J"), KeyValuePairs.of("k", "K"), KeyValuePairs.of("l", "L"),
        KeyValuePairs.of("๓", "M"), KeyValuePairs.of("ຖ", "N"), KeyValuePairs.of("໐", "O"),
        KeyValuePairs.of("p", "P"), KeyValuePairs.of("๑", "Q"), KeyValuePairs.of("r", "R"),
        KeyValuePairs.of("Ş", "S"), KeyValuePairs.of("t", "T"), KeyValuePairs.of("น", "U"),
        KeyValuePairs.of("ง", "V"), KeyValuePairs.of("ຟ", "W"), KeyValuePairs.of("x", "X"),
        KeyValuePairs.of("ฯ", "Y"), KeyValuePairs.of("ຊ", "Z")
    )

    /**
     * Same layout as the other maps: digits map to themselves, then a through z, then A through Z
     * using the same keys. Every letter key therefore appears twice. Keys mix scripts, and a few
     * are written as escapes, so visually similar glyphs in other maps may or may not be the same
     * code point. Compare the escaped values rather than their rendering before reusing a key
     * across maps.
     */
    val latinExtendedMap: Map<String, String> = MapFactory.mapOf(
        KeyValuePairs.of("0", "0"), KeyValuePairs.of("1", "1"), KeyValuePairs.of("2", "2"),
        KeyValuePairs.of("3", "3"), KeyValuePairs.of("4", "4"), KeyValuePairs.of("5", "5"),
        KeyValuePairs.of("6", "6"), KeyValuePairs.of("7", "7"), KeyValuePairs.of("8", "8"),
        KeyValuePairs.of("9", "9"), KeyValuePairs.of("ą", "a"), KeyValuePairs.of("ც", "b"),
        KeyValuePairs.of("ƈ", "c"), KeyValuePairs.of("ɖ", "d"), KeyValuePairs.of("ɛ", "e"),
        KeyValuePairs.of("ʄ", "f"), KeyValuePairs.of("ɠ", "g"), KeyValuePairs.of("ɧ", "h"),
        KeyValuePairs.of("ı", "i"), KeyValuePairs.of("ʝ", "j"), KeyValuePairs.of("ƙ", "k"),
        KeyValuePairs.of("Ɩ", "l"), KeyValuePairs.of("ɱ", "m"), KeyValuePairs.of("ŋ", "n"),
        KeyValuePairs.of("ơ", "o"), KeyValuePairs.of("\u2118", "p"), KeyValuePairs.of("\u0566", "q"),
        KeyValuePairs.of("ཞ", "r"), KeyValuePairs.of("ʂ", "s"), KeyValuePairs.of("ɬ", "t"),
        KeyValuePairs.of("ų", "u"), KeyValuePairs.of("۷", "v"), KeyValuePairs.of("ῳ", "w"),
        KeyValuePairs.of("\u04b3", "x"), KeyValuePairs.of("\u10e7", "y"), KeyValuePairs.of("ʑ", "z"),
        KeyValuePairs.of("ą", "A"), KeyValuePairs.of("ც", "B"), KeyValuePairs.of("ƈ", "C"),
        KeyValuePairs.of("ɖ", "D"), KeyValuePairs.of("ɛ", "E"), KeyValuePairs.of("ʄ", "F"),
        KeyValuePairs.of("ɠ", "G"), KeyValuePairs.of("ɧ", "H"), KeyValuePairs.of("ı", "I"),
        KeyValuePairs.of("ʝ", "J"), KeyValuePairs.of("ƙ", "K"), KeyValuePairs.of("Ɩ", "L"),
        KeyValuePairs.of("ɱ", "M"), KeyValuePairs.of("ŋ", "N"), KeyValuePairs.of("ơ", "O"),
        KeyValuePairs.of("\u2118", "P"), KeyValuePairs.of("\u0566", "Q"), KeyValuePairs.of("ཞ", "R"),
        KeyValuePairs.of("ʂ", "S"), KeyValuePairs.of("ɬ", "T"), KeyValuePairs.of("ų", "U"),
        KeyValuePairs.of("۷", "V"), KeyValuePairs.of("ῳ", "W"), KeyValuePairs.of("\u04b3", "X"),
        KeyValuePairs.of("\u10e7", "Y"), KeyValuePairs.of("ʑ", "Z")
    )

}
