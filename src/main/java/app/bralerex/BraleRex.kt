/*
 * Turns one piece of text into many decorated renderings for a list of name suggestions. Most
 * properties are lookup tables keyed by a styled glyph, with the plain character as the value.
 * translateChars in the companion turns such a table round, swaps each plain character of the
 * input for its glyph and keeps any character it cannot match. generateVariants passes the trimmed
 * input through most of these tables and through built-in transforms (upside-down and mirrored
 * text, stacked combining marks, wide text, random frames), and wraps each result in a Name.
 * suggestNames and decorateText add random emoji, frames and script text around the input instead.
 * No method writes to the tables, but many results draw on kotlin.random or Math.random, so
 * repeated calls on the same text can return different lists.
 */
package app.bralerex

import app.core.KeyValuePairs
import maps.MapFactory
import com.jalriren.chat.dating.massenger.model.entity.Name
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.random.Random

/**
 * Every property is a val assigned once when the object is built, so constructing an instance
 * evaluates all the table literals below. The instance methods only read those tables, so one
 * instance can serve any number of calls. The companion functions need no instance at all.
 */
class BraleRex {

    // Frame templates; [[text]] marks where the framed text goes.
    val frameTemplates: List<String> = listOf(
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
    val boldAlphabetMap: Map<String, String> = mapOf(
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
     * Read only by generateVariants, which hands it to translateChars, so the turned-round form is
     * what looks up plain digits and letters. Digits are identity pairs and come out unchanged.
     * The glyph listed for k and K is two characters long, so one input unit can be replaced by a
     * longer string, which translateChars appends whole.
     */
    val syllabicAlphabetMap: Map<String, String> = mapOf(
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
     * Lists two glyphs for the digit 0. translateChars turns the map round with associate, which
     * keeps the last pair for a repeated plain value. A plain 0 therefore becomes the glyph in the
     * second pair, not the first. Used for one variant in generateVariants.
     */
    val scriptAlphabetMap: Map<String, String> = mapOf(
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
     * Passed to translateChars by generateVariants for one variant. The digit pairs map to
     * themselves, so after the map is turned round each digit is replaced by the same digit and
     * the output keeps the input's numbers.
     */
    val thaiLookalikeMap: Map<String, String> = mapOf(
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
     * Another look-alike table, read through translateChars in generateVariants. Some glyphs are
     * written as escapes and some literally. Either way the turned-round map holds each one as a
     * plain string value, which translateChars appends unchanged. Digits are identity pairs.
     */
    val latinExtendedMap: Map<String, String> = mapOf(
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


    // Each map keys a stylized glyph to the plain digit or letter it stands for.

    val boldDigitLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("𝟶","0"),KeyValuePairs.of("𝟷","1"),KeyValuePairs.of("𝟸","2"),KeyValuePairs.of("𝟹","3"),KeyValuePairs.of("𝟺","4"),KeyValuePairs.of("𝟻","5"),KeyValuePairs.of("𝟼","6"),KeyValuePairs.of("𝟽","7"),KeyValuePairs.of("𝟾","8"),KeyValuePairs.of("𝟿","9"),
        KeyValuePairs.of("𝚊","a"),KeyValuePairs.of("𝚋","b"),KeyValuePairs.of("𝚌","c"),KeyValuePairs.of("𝚍","d"),KeyValuePairs.of("𝚎","e"),KeyValuePairs.of("𝚏","f"),KeyValuePairs.of("𝚐","g"),KeyValuePairs.of("𝚑","h"),KeyValuePairs.of("𝚒","i"),KeyValuePairs.of("𝚓","j"),KeyValuePairs.of("𝚔","k"),KeyValuePairs.of("𝚕","l"),KeyValuePairs.of("𝚖","m"),KeyValuePairs.of("𝚗","n"),KeyValuePairs.of("𝚘","o"),KeyValuePairs.of("𝚙","p"),KeyValuePairs.of("𝚚","q"),KeyValuePairs.of("𝚛","r"),KeyValuePairs.of("𝚜","s"),KeyValuePairs.of("𝚝","t"),KeyValuePairs.of("𝚞","u"),KeyValuePairs.of("𝚟","v"),KeyValuePairs.of("𝚠","w"),KeyValuePairs.of("𝚡","x"),KeyValuePairs.of("𝚢","y"),KeyValuePairs.of("𝚣","z"),
        KeyValuePairs.of("𝙰","A"),KeyValuePairs.of("𝙱","B"),KeyValuePairs.of("𝙲","C"),KeyValuePairs.of("𝙳","D"),KeyValuePairs.of("𝙴","E"),KeyValuePairs.of("𝙵","F"),KeyValuePairs.of("𝙶","G"),KeyValuePairs.of("𝙷","H"),KeyValuePairs.of("𝙸","I"),KeyValuePairs.of("𝙹","J"),KeyValuePairs.of("𝙺","K"),KeyValuePairs.of("𝙻","L"),KeyValuePairs.of("𝙼","M"),KeyValuePairs.of("𝙽","N"),KeyValuePairs.of("𝙾","O"),KeyValuePairs.of("𝙿","P"),KeyValuePairs.of("𝚀","Q"),KeyValuePairs.of("𝚁","R"),KeyValuePairs.of("𝚂","S"),KeyValuePairs.of("𝚃","T"),KeyValuePairs.of("𝚄","U"),KeyValuePairs.of("𝚅","V"),KeyValuePairs.of("𝚆","W"),KeyValuePairs.of("𝚇","X"),KeyValuePairs.of("𝚈","Y"),KeyValuePairs.of("𝚉","Z")
    )
    /**
     * Declared as Any, like the other tables built with MapFactory.of, so generateVariants casts
     * it to Map<String, String> before passing it to translateChars. Every letter glyph is written
     * as a surrogate pair. The turned-round map holds each pair as one string value, so both
     * halves are appended together for one plain letter.
     */
    val sansBoldLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"),KeyValuePairs.of("1","1"),KeyValuePairs.of("2","2"),KeyValuePairs.of("3","3"),KeyValuePairs.of("4","4"),KeyValuePairs.of("5","5"),KeyValuePairs.of("6","6"),KeyValuePairs.of("7","7"),KeyValuePairs.of("8","8"),KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\ud835\ude56","a"),KeyValuePairs.of("\ud835\ude57","b"),KeyValuePairs.of("\ud835\ude58","c"),KeyValuePairs.of("\ud835\ude59","d"),KeyValuePairs.of("\ud835\ude5a","e"),KeyValuePairs.of("\ud835\ude5b","f"),KeyValuePairs.of("\ud835\ude5c","g"),KeyValuePairs.of("\ud835\ude5d","h"),KeyValuePairs.of("\ud835\ude5e","i"),KeyValuePairs.of("\ud835\ude5f","j"),KeyValuePairs.of("\ud835\ude60","k"),KeyValuePairs.of("\ud835\ude61","l"),KeyValuePairs.of("\ud835\ude62","m"),KeyValuePairs.of("\ud835\ude63","n"),KeyValuePairs.of("\ud835\ude64","o"),KeyValuePairs.of("\ud835\ude65","p"),KeyValuePairs.of("\ud835\ude66","q"),KeyValuePairs.of("\ud835\ude67","r"),KeyValuePairs.of("\ud835\ude68","s"),KeyValuePairs.of("\ud835\ude69","t"),KeyValuePairs.of("\ud835\ude6a","u"),KeyValuePairs.of("\ud835\ude6b","v"),KeyValuePairs.of("\ud835\ude6c","w"),KeyValuePairs.of("\ud835\ude6d","x"),KeyValuePairs.of("\ud835\ude6e","y"),KeyValuePairs.of("\ud835\ude6f","z"),
        KeyValuePairs.of("\ud835\ude3c","A"),KeyValuePairs.of("\ud835\ude3d","B"),KeyValuePairs.of("\ud835\ude3e","C"),KeyValuePairs.of("\ud835\ude3f","D"),KeyValuePairs.of("\ud835\ude40","E"),KeyValuePairs.of("\ud835\ude41","F"),KeyValuePairs.of("\ud835\ude42","G"),KeyValuePairs.of("\ud835\ude43","H"),KeyValuePairs.of("\ud835\ude44","I"),KeyValuePairs.of("\ud835\ude45","J"),KeyValuePairs.of("\ud835\ude46","K"),KeyValuePairs.of("\ud835\ude47","L"),KeyValuePairs.of("\ud835\ude48","M"),KeyValuePairs.of("\ud835\ude49","N"),KeyValuePairs.of("\ud835\ude4a","O"),KeyValuePairs.of("\ud835\ude4b","P"),KeyValuePairs.of("\ud835\ude4c","Q"),KeyValuePairs.of("\ud835\ude4d","R"),KeyValuePairs.of("\ud835\ude4e","S"),KeyValuePairs.of("\ud835\ude4f","T"),KeyValuePairs.of("\ud835\ude50","U"),KeyValuePairs.of("\ud835\ude51","V"),KeyValuePairs.of("\ud835\ude52","W"),KeyValuePairs.of("\ud835\ude53","X"),KeyValuePairs.of("\ud835\ude54","Y"),KeyValuePairs.of("\ud835\ude55","Z")
    )

    /**
     * Cast from Any and turned round by translateChars in generateVariants. kanjiStyleMap below
     * stores the same glyphs for b, e, j, r, s and z, so those six letters match in the two
     * variants built from these tables.
     */
    val katakanaStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\uff91","a"), KeyValuePairs.of("\u4e43","b"), KeyValuePairs.of("\u1103","c"), KeyValuePairs.of("\u308a","d"),
        KeyValuePairs.of("\u4e47","e"), KeyValuePairs.of("\uff77","f"), KeyValuePairs.of("\u30e0","g"), KeyValuePairs.of("\u3093","h"),
        KeyValuePairs.of("\uff89","i"), KeyValuePairs.of("\uff8c","j"), KeyValuePairs.of("\u30ba","k"), KeyValuePairs.of("\uff9a","l"),
        KeyValuePairs.of("\uffb6","m"), KeyValuePairs.of("\u5200","n"), KeyValuePairs.of("\u306e","o"), KeyValuePairs.of("\uff71","p"),
        KeyValuePairs.of("\u3090","q"), KeyValuePairs.of("\u5c3a","r"), KeyValuePairs.of("\u4e02","s"), KeyValuePairs.of("\uff72","t"),
        KeyValuePairs.of("\u3072","u"), KeyValuePairs.of("\u221a","v"), KeyValuePairs.of("W","w"), KeyValuePairs.of("\uff92","x"),
        KeyValuePairs.of("\uff98","y"), KeyValuePairs.of("\u4e59","z"),
        KeyValuePairs.of("\uff91","A"), KeyValuePairs.of("\u4e43","B"), KeyValuePairs.of("\u1103","C"), KeyValuePairs.of("\u308a","D"),
        KeyValuePairs.of("\u4e47","E"), KeyValuePairs.of("\uff77","F"), KeyValuePairs.of("\u30e0","G"), KeyValuePairs.of("\u3093","H"),
        KeyValuePairs.of("\uff89","I"), KeyValuePairs.of("\uff8c","J"), KeyValuePairs.of("\u30ba","K"), KeyValuePairs.of("\uff9a","L"),
        KeyValuePairs.of("\uffb6","M"), KeyValuePairs.of("\u5200","N"), KeyValuePairs.of("\u306e","O"), KeyValuePairs.of("\uff71","P"),
        KeyValuePairs.of("\u3090","Q"), KeyValuePairs.of("\u5c3a","R"), KeyValuePairs.of("\u4e02","S"), KeyValuePairs.of("\uff72","T"),
        KeyValuePairs.of("\u3072","U"), KeyValuePairs.of("\u221a","V"), KeyValuePairs.of("W","W"), KeyValuePairs.of("\uff92","X"),
        KeyValuePairs.of("\uff98","Y"), KeyValuePairs.of("\u4e59","Z")
    )

    /**
     * Cast from Any in generateVariants, like katakanaStyleMap, with which it shares six glyphs.
     * Its glyph for d is also the one syllabicsStyleMap stores for d. Its glyph for g is also the
     * one cherokeeStyleMap stores for g.
     */
    val kanjiStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u5342","a"), KeyValuePairs.of("\u4e43","b"), KeyValuePairs.of("\u531a","c"), KeyValuePairs.of("\u15ea","d"),
        KeyValuePairs.of("\u4e47","e"), KeyValuePairs.of("\u5343","f"), KeyValuePairs.of("\u13b6","g"), KeyValuePairs.of("\u5344","h"),
        KeyValuePairs.of("\u4e28","i"), KeyValuePairs.of("\uff8c","j"), KeyValuePairs.of("\u049c","k"), KeyValuePairs.of("\u3125","l"),
        KeyValuePairs.of("\u722a","m"), KeyValuePairs.of("\u51e0","n"), KeyValuePairs.of("\u3116","o"), KeyValuePairs.of("\u5369","p"),
        KeyValuePairs.of("\u024a","q"), KeyValuePairs.of("\u5c3a","r"), KeyValuePairs.of("\u4e02","s"), KeyValuePairs.of("\u3112","t"),
        KeyValuePairs.of("\u3129","u"), KeyValuePairs.of("\u142f","v"), KeyValuePairs.of("\u5c71","w"), KeyValuePairs.of("\u4e42","x"),
        KeyValuePairs.of("\u311a","y"), KeyValuePairs.of("\u4e59","z"),
        KeyValuePairs.of("\u5342","A"), KeyValuePairs.of("\u4e43","B"), KeyValuePairs.of("\u531a","C"), KeyValuePairs.of("\u15ea","D"),
        KeyValuePairs.of("\u4e47","E"), KeyValuePairs.of("\u5343","F"), KeyValuePairs.of("\u13b6","G"), KeyValuePairs.of("\u5344","H"),
        KeyValuePairs.of("\u4e28","I"), KeyValuePairs.of("\uff8c","J"), KeyValuePairs.of("\u049c","K"), KeyValuePairs.of("\u3125","L"),
        KeyValuePairs.of("\u722a","M"), KeyValuePairs.of("\u51e0","N"), KeyValuePairs.of("\u3116","O"), KeyValuePairs.of("\u5369","P"),
        KeyValuePairs.of("\u024a","Q"), KeyValuePairs.of("\u5c3a","R"), KeyValuePairs.of("\u4e02","S"), KeyValuePairs.of("\u3112","T"),
        KeyValuePairs.of("\u3129","U"), KeyValuePairs.of("\u142f","V"), KeyValuePairs.of("\u5c71","W"), KeyValuePairs.of("\u4e42","X"),
        KeyValuePairs.of("\u311a","Y"), KeyValuePairs.of("\u4e59","Z")
    )

    /**
     * Each letter glyph is a surrogate pair; generateVariants casts the table from Any, and
     * translateChars appends each pair whole. A separate table, squaredLetters, holds another
     * squared set keyed only to lowercase letters and feeds a different variant.
     */
    val squaredLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\ud83c\udd30","a"), KeyValuePairs.of("\ud83c\udd31","b"), KeyValuePairs.of("\ud83c\udd32","c"), KeyValuePairs.of("\ud83c\udd33","d"),
        KeyValuePairs.of("\ud83c\udd34","e"), KeyValuePairs.of("\ud83c\udd35","f"), KeyValuePairs.of("\ud83c\udd36","g"), KeyValuePairs.of("\ud83c\udd37","h"),
        KeyValuePairs.of("\ud83c\udd38","i"), KeyValuePairs.of("\ud83c\udd39","j"), KeyValuePairs.of("\ud83c\udd3a","k"), KeyValuePairs.of("\ud83c\udd3b","l"),
        KeyValuePairs.of("\ud83c\udd3c","m"), KeyValuePairs.of("\ud83c\udd3d","n"), KeyValuePairs.of("\ud83c\udd3e","o"), KeyValuePairs.of("\ud83c\udd3f","p"),
        KeyValuePairs.of("\ud83c\udd40","q"), KeyValuePairs.of("\ud83c\udd41","r"), KeyValuePairs.of("\ud83c\udd42","s"), KeyValuePairs.of("\ud83c\udd43","t"),
        KeyValuePairs.of("\ud83c\udd44","u"), KeyValuePairs.of("\ud83c\udd45","v"), KeyValuePairs.of("\ud83c\udd46","w"), KeyValuePairs.of("\ud83c\udd47","x"),
        KeyValuePairs.of("\ud83c\udd48","y"), KeyValuePairs.of("\ud83c\udd49","z"),
        KeyValuePairs.of("\ud83c\udd30","A"), KeyValuePairs.of("\ud83c\udd31","B"), KeyValuePairs.of("\ud83c\udd32","C"), KeyValuePairs.of("\ud83c\udd33","D"),
        KeyValuePairs.of("\ud83c\udd34","E"), KeyValuePairs.of("\ud83c\udd35","F"), KeyValuePairs.of("\ud83c\udd36","G"), KeyValuePairs.of("\ud83c\udd37","H"),
        KeyValuePairs.of("\ud83c\udd38","I"), KeyValuePairs.of("\ud83c\udd39","J"), KeyValuePairs.of("\ud83c\udd3a","K"), KeyValuePairs.of("\ud83c\udd3b","L"),
        KeyValuePairs.of("\ud83c\udd3c","M"), KeyValuePairs.of("\ud83c\udd3d","N"), KeyValuePairs.of("\ud83c\udd3e","O"), KeyValuePairs.of("\ud83c\udd3f","P"),
        KeyValuePairs.of("\ud83c\udd40","Q"), KeyValuePairs.of("\ud83c\udd41","R"), KeyValuePairs.of("\ud83c\udd42","S"), KeyValuePairs.of("\ud83c\udd43","T"),
        KeyValuePairs.of("\ud83c\udd44","U"), KeyValuePairs.of("\ud83c\udd45","V"), KeyValuePairs.of("\ud83c\udd46","W"), KeyValuePairs.of("\ud83c\udd47","X"),
        KeyValuePairs.of("\ud83c\udd48","Y"), KeyValuePairs.of("\ud83c\udd49","Z")
    )

    /**
     * Passed to translateChars after a cast from Any, for one variant in generateVariants. Digits
     * are identity pairs and stay as they are. The glyph for g is shared with kanjiStyleMap.
     */
    val cherokeeStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u13d7","a"), KeyValuePairs.of("\u13f0","b"), KeyValuePairs.of("\u1348","c"), KeyValuePairs.of("\u13b4","d"),
        KeyValuePairs.of("\u13cb","e"), KeyValuePairs.of("\u13a6","f"), KeyValuePairs.of("\u13b6","g"), KeyValuePairs.of("\u13c2","h"),
        KeyValuePairs.of("\u13a5","i"), KeyValuePairs.of("\u13e0","j"), KeyValuePairs.of("\u13e6","k"), KeyValuePairs.of("\u13dd","l"),
        KeyValuePairs.of("\u13b7","m"), KeyValuePairs.of("\u13c1","n"), KeyValuePairs.of("\u13a7","o"), KeyValuePairs.of("\u13ae","p"),
        KeyValuePairs.of("\u13a4","q"), KeyValuePairs.of("\u13d2","r"), KeyValuePairs.of("\u13d5","s"), KeyValuePairs.of("\u13d6","t"),
        KeyValuePairs.of("\u13ec","u"), KeyValuePairs.of("\u13c9","v"), KeyValuePairs.of("\u13c7","w"), KeyValuePairs.of("\u1300","x"),
        KeyValuePairs.of("\u13a9","y"), KeyValuePairs.of("\u135a","z"),
        KeyValuePairs.of("\u13d7","A"), KeyValuePairs.of("\u13f0","B"), KeyValuePairs.of("\u1348","C"), KeyValuePairs.of("\u13b4","D"),
        KeyValuePairs.of("\u13cb","E"), KeyValuePairs.of("\u13a6","F"), KeyValuePairs.of("\u13b6","G"), KeyValuePairs.of("\u13c2","H"),
        KeyValuePairs.of("\u13a5","I"), KeyValuePairs.of("\u13e0","J"), KeyValuePairs.of("\u13e6","K"), KeyValuePairs.of("\u13dd","L"),
        KeyValuePairs.of("\u13b7","M"), KeyValuePairs.of("\u13c1","N"), KeyValuePairs.of("\u13a7","O"), KeyValuePairs.of("\u13ae","P"),
        KeyValuePairs.of("\u13a4","Q"), KeyValuePairs.of("\u13d2","R"), KeyValuePairs.of("\u13d5","S"), KeyValuePairs.of("\u13d6","T"),
        KeyValuePairs.of("\u13ec","U"), KeyValuePairs.of("\u13c9","V"), KeyValuePairs.of("\u13c7","W"), KeyValuePairs.of("\u1300","X"),
        KeyValuePairs.of("\u13a9","Y"), KeyValuePairs.of("\u135a","Z")
    )

    /**
     * Cast from Any and used by translateChars for one variant. The glyphs for e, g, i, k, o, t
     * and y are plain capital letters rather than syllabics. The glyph for d is the same one
     * kanjiStyleMap uses.
     */
    val syllabicsStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u15e9","a"), KeyValuePairs.of("\u15f7","b"), KeyValuePairs.of("\u1455","c"), KeyValuePairs.of("\u15ea","d"),
        KeyValuePairs.of("E","e"), KeyValuePairs.of("\u15b4","f"), KeyValuePairs.of("G","g"), KeyValuePairs.of("\u157c","h"),
        KeyValuePairs.of("I","i"), KeyValuePairs.of("\u148d","j"), KeyValuePairs.of("K","k"), KeyValuePairs.of("\u14aa","l"),
        KeyValuePairs.of("\u15f0","m"), KeyValuePairs.of("\u144e","n"), KeyValuePairs.of("O","o"), KeyValuePairs.of("\u146d","p"),
        KeyValuePairs.of("\u146b","q"), KeyValuePairs.of("\u1587","r"), KeyValuePairs.of("\u1515","s"), KeyValuePairs.of("T","t"),
        KeyValuePairs.of("\u144c","u"), KeyValuePairs.of("\u142f","v"), KeyValuePairs.of("\u15ef","w"), KeyValuePairs.of("\u166d","x"),
        KeyValuePairs.of("Y","y"), KeyValuePairs.of("\u1614","z"),
        KeyValuePairs.of("\u15e9","A"), KeyValuePairs.of("\u15f7","B"), KeyValuePairs.of("\u1455","C"), KeyValuePairs.of("\u15ea","D"),
        KeyValuePairs.of("E","E"), KeyValuePairs.of("\u15b4","F"), KeyValuePairs.of("G","G"), KeyValuePairs.of("\u157c","H"),
        KeyValuePairs.of("I","I"), KeyValuePairs.of("\u148d","J"), KeyValuePairs.of("K","K"), KeyValuePairs.of("\u14aa","L"),
        KeyValuePairs.of("\u15f0","M"), KeyValuePairs.of("\u144e","N"), KeyValuePairs.of("O","O"), KeyValuePairs.of("\u146d","P"),
        KeyValuePairs.of("\u146b","Q"), KeyValuePairs.of("\u1587","R"), KeyValuePairs.of("\u1515","S"), KeyValuePairs.of("T","T"),
        KeyValuePairs.of("\u144c","U"), KeyValuePairs.of("\u142f","V"), KeyValuePairs.of("\u15ef","W"), KeyValuePairs.of("\u166d","X"),
        KeyValuePairs.of("Y","Y"), KeyValuePairs.of("\u1614","Z")
    )

    val phoneticStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u01df","a"), KeyValuePairs.of("\u026e","b"), KeyValuePairs.of("\u0188","c"), KeyValuePairs.of("\u0256","d"),
        KeyValuePairs.of("\u025b","e"), KeyValuePairs.of("\u0284","f"), KeyValuePairs.of("\u0262","g"), KeyValuePairs.of("\u0266","h"),
        KeyValuePairs.of("\u0268","i"), KeyValuePairs.of("\u029d","j"), KeyValuePairs.of("\u04c4","k"), KeyValuePairs.of("\u029f","l"),
        KeyValuePairs.of("\u028d","m"), KeyValuePairs.of("\u057c","n"), KeyValuePairs.of("\u0585","o"), KeyValuePairs.of("\u0584","p"),
        KeyValuePairs.of("\u0566","q"), KeyValuePairs.of("\u0280","r"), KeyValuePairs.of("\u0586","s"), KeyValuePairs.of("\u0236","t"),
        KeyValuePairs.of("\u028a","u"), KeyValuePairs.of("\u028b","v"), KeyValuePairs.of("\u0561","w"), KeyValuePairs.of("\u04fc","x"),
        KeyValuePairs.of("\u028f","y"), KeyValuePairs.of("\u0290","z"),
        KeyValuePairs.of("\u01df","A"), KeyValuePairs.of("\u026e","B"), KeyValuePairs.of("\u0188","C"), KeyValuePairs.of("\u0256","D"),
        KeyValuePairs.of("\u025b","E"), KeyValuePairs.of("\u0284","F"), KeyValuePairs.of("\u0262","G"), KeyValuePairs.of("\u0266","H"),
        KeyValuePairs.of("\u0268","I"), KeyValuePairs.of("\u029d","J"), KeyValuePairs.of("\u04c4","K"), KeyValuePairs.of("\u029f","L"),
        KeyValuePairs.of("\u028d","M"), KeyValuePairs.of("\u057c","N"), KeyValuePairs.of("\u0585","O"), KeyValuePairs.of("\u0584","P"),
        KeyValuePairs.of("\u0566","Q"), KeyValuePairs.of("\u0280","R"), KeyValuePairs.of("\u0586","S"), KeyValuePairs.of("\u0236","T"),
        KeyValuePairs.of("\u028a","U"), KeyValuePairs.of("\u028b","V"), KeyValuePairs.of("\u0561","W"), KeyValuePairs.of("\u04fc","X"),
        KeyValuePairs.of("\u028f","Y"), KeyValuePairs.of("\u0290","Z")
    )

    // Small capitals keyed to the letter they stand for; "x" has no small capital and keeps itself.
    val smallCapsStyleMap: Map<String, String> = mapOf(
        Pair("\u1d00","a"), Pair("\u0299","b"), Pair("\u1d04","c"), Pair("\u1d05","d"), Pair("\u1d07","e"),
        Pair("\ua730","f"), Pair("\u0262","g"), Pair("\u029c","h"), Pair("\u026a","i"), Pair("\u1d0a","j"),
        Pair("\u1d0b","k"), Pair("\u029f","l"), Pair("\u1d0d","m"), Pair("\u0274","n"), Pair("\u1d0f","o"),
        Pair("\u1d18","p"), Pair("\u01eb","q"), Pair("\u0280","r"), Pair("\ua731","s"), Pair("\u1d1b","t"),
        Pair("\u1d1c","u"), Pair("\u1d20","v"), Pair("\u1d21","w"), Pair("x","x"), Pair("\u028f","y"),
        Pair("\u1d22","z")
    )


    /**
     * Lookup tables that map the characters of each decorative text style back to
     * the plain digit or Latin letter they stand for.
     */

    val firstCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "\uD835\uDC82" to "a", "\uD835\uDC83" to "b", "\uD835\uDC84" to "c",
        "\uD835\uDC85" to "d", "\uD835\uDC86" to "e", "\uD835\uDC87" to "f",
        "\uD835\uDC88" to "g", "\uD835\uDC89" to "h", "\uD835\uDC8A" to "i",
        "\uD835\uDC8B" to "j", "\uD835\uDC8C" to "k", "\uD835\uDC8D" to "l",
        "\uD835\uDC8E" to "m", "\uD835\uDC8F" to "n", "\uD835\uDC90" to "o",
        "\uD835\uDC91" to "p", "\uD835\uDC92" to "q", "\uD835\uDC93" to "r",
        "\uD835\uDC94" to "s", "\uD835\uDC95" to "t", "\uD835\uDC96" to "u",
        "\uD835\uDC97" to "v", "\uD835\uDC98" to "w", "\uD835\uDC99" to "x",
        "\uD835\uDC9A" to "y", "\uD835\uDC9B" to "z", "\uD835\uDC68" to "A",
        "\uD835\uDC69" to "B", "\uD835\uDC6A" to "C", "\uD835\uDC6B" to "D",
        "\uD835\uDC6C" to "E", "\uD835\uDC6D" to "F", "\uD835\uDC6E" to "G",
        "\uD835\uDC6F" to "H", "\uD835\uDC70" to "I", "\uD835\uDC71" to "J",
        "\uD835\uDC72" to "K", "\uD835\uDC73" to "L", "\uD835\uDC74" to "M",
        "\uD835\uDC75" to "N", "\uD835\uDC76" to "O", "\uD835\uDC77" to "P",
        "\uD835\uDC78" to "Q", "\uD835\uDC79" to "R", "\uD835\uDC7A" to "S",
        "\uD835\uDC7B" to "T", "\uD835\uDC7C" to "U", "\uD835\uDC7D" to "V",
        "\uD835\uDC7E" to "W", "\uD835\uDC7F" to "X", "\uD835\uDC80" to "Y",
        "\uD835\uDC81" to "Z"
    )
    /**
     * Every plain digit and letter appears once as a value, and every glyph once as a key, so
     * turning the table round in translateChars loses no pair. Example: "Ab1" becomes three
     * surrogate pairs, six UTF-16 units in all. A space or punctuation mark has no entry and is
     * copied.
     */
    val secondCharTable = mapOf(
        "\uD835\uDFCE" to "0",
        "\uD835\uDFCF" to "1",
        "\uD835\uDFD0" to "2",
        "\uD835\uDFD1" to "3",
        "\uD835\uDFD2" to "4",
        "\uD835\uDFD3" to "5",
        "\uD835\uDFD4" to "6",
        "\uD835\uDFD5" to "7",
        "\uD835\uDFD6" to "8",
        "\uD835\uDFD7" to "9",
        "\uD835\uDC1A" to "a",
        "\uD835\uDC1B" to "b",
        "\uD835\uDC1C" to "c",
        "\uD835\uDC1D" to "d",
        "\uD835\uDC1E" to "e",
        "\uD835\uDC1F" to "f",
        "\uD835\uDC20" to "g",
        "\uD835\uDC21" to "h",
        "\uD835\uDC22" to "i",
        "\uD835\uDC23" to "j",
        "\uD835\uDC24" to "k",
        "\uD835\uDC25" to "l",
        "\uD835\uDC26" to "m",
        "\uD835\uDC27" to "n",
        "\uD835\uDC28" to "o",
        "\uD835\uDC29" to "p",
        "\uD835\uDC2A" to "q",
        "\uD835\uDC2B" to "r",
        "\uD835\uDC2C" to "s",
        "\uD835\uDC2D" to "t",
        "\uD835\uDC2E" to "u",
        "\uD835\uDC2F" to "v",
        "\uD835\uDC30" to "w",
        "\uD835\uDC31" to "x",
        "\uD835\uDC32" to "y",
        "\uD835\uDC33" to "z",
        "\uD835\uDC00" to "A",
        "\uD835\uDC01" to "B",
        "\uD835\uDC02" to "C",
        "\uD835\uDC03" to "D",
        "\uD835\uDC04" to "E",
        "\uD835\uDC05" to "F",
        "\uD835\uDC06" to "G",
        "\uD835\uDC07" to "H",
        "\uD835\uDC08" to "I",
        "\uD835\uDC09" to "J",
        "\uD835\uDC0A" to "K",
        "\uD835\uDC0B" to "L",
        "\uD835\uDC0C" to "M",
        "\uD835\uDC0D" to "N",
        "\uD835\uDC0E" to "O",
        "\uD835\uDC0F" to "P",
        "\uD835\uDC10" to "Q",
        "\uD835\uDC11" to "R",
        "\uD835\uDC12" to "S",
        "\uD835\uDC13" to "T",
        "\uD835\uDC14" to "U",
        "\uD835\uDC15" to "V",
        "\uD835\uDC16" to "W",
        "\uD835\uDC17" to "X",
        "\uD835\uDC18" to "Y",
        "\uD835\uDC19" to "Z"
    )

    /**
     * Like secondCharTable, it holds one distinct glyph per digit and per letter case.
     * translateChars therefore maps upper and lower case separately and never needs its lowercase
     * fallback for a letter. Used for one variant in generateVariants.
     */
    val thirdCharTable = mapOf(
        "\uD835\uDFEC" to "0",
        "\uD835\uDFED" to "1",
        "\uD835\uDFEE" to "2",
        "\uD835\uDFEF" to "3",
        "\uD835\uDFF0" to "4",
        "\uD835\uDFF1" to "5",
        "\uD835\uDFF2" to "6",
        "\uD835\uDFF3" to "7",
        "\uD835\uDFF4" to "8",
        "\uD835\uDFF5" to "9",
        "\uD835\uDDEE" to "a",
        "\uD835\uDDEF" to "b",
        "\uD835\uDDF0" to "c",
        "\uD835\uDDF1" to "d",
        "\uD835\uDDF2" to "e",
        "\uD835\uDDF3" to "f",
        "\uD835\uDDF4" to "g",
        "\uD835\uDDF5" to "h",
        "\uD835\uDDF6" to "i",
        "\uD835\uDDF7" to "j",
        "\uD835\uDDF8" to "k",
        "\uD835\uDDF9" to "l",
        "\uD835\uDDFA" to "m",
        "\uD835\uDDFB" to "n",
        "\uD835\uDDFC" to "o",
        "\uD835\uDDFD" to "p",
        "\uD835\uDDFE" to "q",
        "\uD835\uDDFF" to "r",
        "\uD835\uDE00" to "s",
        "\uD835\uDE01" to "t",
        "\uD835\uDE02" to "u",
        "\uD835\uDE03" to "v",
        "\uD835\uDE04" to "w",
        "\uD835\uDE05" to "x",
        "\uD835\uDE06" to "y",
        "\uD835\uDE07" to "z",
        "\uD835\uDDD4" to "A",
        "\uD835\uDDD5" to "B",
        "\uD835\uDDD6" to "C",
        "\uD835\uDDD7" to "D",
        "\uD835\uDDD8" to "E",
        "\uD835\uDDD9" to "F",
        "\uD835\uDDDA" to "G",
        "\uD835\uDDDB" to "H",
        "\uD835\uDDDC" to "I",
        "\uD835\uDDDD" to "J",
        "\uD835\uDDDE" to "K",
        "\uD835\uDDDF" to "L",
        "\uD835\uDDE0" to "M",
        "\uD835\uDDE1" to "N",
        "\uD835\uDDE2" to "O",
        "\uD835\uDDE3" to "P",
        "\uD835\uDDE4" to "Q",
        "\uD835\uDDE5" to "R",
        "\uD835\uDDE6" to "S",
        "\uD835\uDDE7" to "T",
        "\uD835\uDDE8" to "U",
        "\uD835\uDDE9" to "V",
        "\uD835\uDDEA" to "W",
        "\uD835\uDDEB" to "X",
        "\uD835\uDDEC" to "Y",
        "\uD835\uDDED" to "Z"
    )

    /**
     * Digits are identity pairs, while each letter case has its own glyph. After the table is
     * turned round, "x9" becomes the glyph for x followed by a plain 9.
     */
    val fourthCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "\uD835\uDE22" to "a", "\uD835\uDE23" to "b", "\uD835\uDE24" to "c",
        "\uD835\uDE25" to "d", "\uD835\uDE26" to "e", "\uD835\uDE27" to "f",
        "\uD835\uDE28" to "g", "\uD835\uDE29" to "h", "\uD835\uDE2A" to "i",
        "\uD835\uDE2B" to "j", "\uD835\uDE2C" to "k", "\uD835\uDE2D" to "l",
        "\uD835\uDE2E" to "m", "\uD835\uDE2F" to "n", "\uD835\uDE30" to "o",
        "\uD835\uDE31" to "p", "\uD835\uDE32" to "q", "\uD835\uDE33" to "r",
        "\uD835\uDE34" to "s", "\uD835\uDE35" to "t", "\uD835\uDE36" to "u",
        "\uD835\uDE37" to "v", "\uD835\uDE38" to "w", "\uD835\uDE39" to "x",
        "\uD835\uDE3A" to "y", "\uD835\uDE3B" to "z", "\uD835\uDE08" to "A",
        "\uD835\uDE09" to "B", "\uD835\uDE0A" to "C", "\uD835\uDE0B" to "D",
        "\uD835\uDE0C" to "E", "\uD835\uDE0D" to "F", "\uD835\uDE0E" to "G",
        "\uD835\uDE0F" to "H", "\uD835\uDE10" to "I", "\uD835\uDE11" to "J",
        "\uD835\uDE12" to "K", "\uD835\uDE13" to "L", "\uD835\uDE14" to "M",
        "\uD835\uDE15" to "N", "\uD835\uDE16" to "O", "\uD835\uDE17" to "P",
        "\uD835\uDE18" to "Q", "\uD835\uDE19" to "R", "\uD835\uDE1A" to "S",
        "\uD835\uDE1B" to "T", "\uD835\uDE1C" to "U", "\uD835\uDE1D" to "V",
        "\uD835\uDE1E" to "W", "\uD835\uDE1F" to "X", "\uD835\uDE20" to "Y",
        "\uD835\uDE21" to "Z"

    )

    /**
     * Uppercase letters are identity pairs; only lowercase letters get look-alikes. In
     * translateChars an uppercase input letter matches its own identity entry in the first branch
     * and never reaches the lowercase fallback. So "Ab" becomes a plain A followed by the glyph
     * for b.
     */
    val fifthCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "α" to "a", "\u10A6" to "b", "ƈ" to "c", "ԃ" to "d", "ҽ" to "e",
        "ϝ" to "f", "ɠ" to "g", "ԋ" to "h", "ι" to "i", "ʝ" to "j",
        "ƙ" to "k", "ʅ" to "l", "ɱ" to "m", "ɳ" to "n", "σ" to "o",
        "ρ" to "p", "ϙ" to "q", "ɾ" to "r", "ʂ" to "s", "ƚ" to "t",
        "υ" to "u", "ʋ" to "v", "ɯ" to "w", "x" to "x", "ყ" to "y",
        "ȥ" to "z", "A" to "A", "B" to "B", "C" to "C", "D" to "D",
        "E" to "E", "F" to "F", "G" to "G", "H" to "H", "I" to "I",
        "J" to "J", "K" to "K", "L" to "L", "M" to "M", "N" to "N",
        "O" to "O", "P" to "P", "Q" to "Q", "R" to "R", "S" to "S",
        "T" to "T", "U" to "U", "V" to "V", "W" to "W", "X" to "X",
        "Y" to "Y", "Z" to "Z"
    )

    /**
     * Read through translateChars for one variant in generateVariants. Many of its glyphs are
     * currency signs, and j, q and v are stored as plain capital letters.
     */
    val sixthCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "₳" to "a", "฿" to "b", "₵" to "c", "Đ" to "d", "Ɇ" to "e",
        "₣" to "f", "₲" to "g", "Ⱨ" to "h", "\u0142" to "i", "J" to "j",
        "₭" to "k", "Ⱡ" to "l", "₥" to "m", "₦" to "n", "Ø" to "o",
        "₱" to "p", "Q" to "q", "Ɽ" to "r", "₴" to "s", "₮" to "t",
        "Ʉ" to "u", "V" to "v", "₩" to "w", "Ӿ" to "x", "Ɏ" to "y",
        "Ⱬ" to "z", "₳" to "A", "฿" to "B", "₵" to "C", "Đ" to "D",
        "Ɇ" to "E", "₣" to "F", "₲" to "G", "Ⱨ" to "H", "\u0142" to "I",
        "J" to "J", "₭" to "K", "Ⱡ" to "L", "₥" to "M", "₦" to "N",
        "Ø" to "O", "₱" to "P", "Q" to "Q", "Ɽ" to "R", "₴" to "S",
        "₮" to "T", "Ʉ" to "U", "V" to "V", "₩" to "W", "Ӿ" to "X",
        "Ɏ" to "Y", "Ⱬ" to "Z"
    )

    /**
     * Most glyphs are Latin-1 letters and symbols. The lowercase letters g, h, j, k, l, m, q, r,
     * v, w, x and z are identity pairs, so translateChars turns each of them round to itself and
     * they pass through as typed.
     */
    val seventhCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "å" to "a", "ß" to "b", "¢" to "c", "Ð" to "d", "ê" to "e",
        "£" to "f", "g" to "g", "h" to "h", "ï" to "i", "j" to "j",
        "k" to "k", "l" to "l", "m" to "m", "ñ" to "n", "ð" to "o",
        "þ" to "p", "q" to "q", "r" to "r", "§" to "s", "†" to "t",
        "\u00B5" to "u", "v" to "v", "w" to "w", "x" to "x", "¥" to "y",
        "z" to "z", "Ä" to "A", "ß" to "B", "Ç" to "C", "Ð" to "D",
        "È" to "E", "£" to "F", "G" to "G", "H" to "H", "Ì" to "I",
        "J" to "J", "K" to "K", "L" to "L", "M" to "M", "ñ" to "N",
        "Ö" to "O", "þ" to "P", "Q" to "Q", "R" to "R", "§" to "S",
        "†" to "T", "Ú" to "U", "V" to "V", "W" to "W", "×" to "X",
        "¥" to "Y", "Z" to "Z"
    )

    /**
     * Mostly Greek and Cyrillic look-alikes; g, q and z are stored as plain lowercase letters.
     * Used by translateChars for one variant in generateVariants, with digits as identity pairs.
     */
    val eighthCharTable = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "α" to "a", "в" to "b", "¢" to "c", "∂" to "d", "є" to "e",
        "ƒ" to "f", "g" to "g", "н" to "h", "ι" to "i", "נ" to "j",
        "к" to "k", "ℓ" to "l", "м" to "m", "η" to "n", "σ" to "o",
        "ρ" to "p", "q" to "q", "я" to "r", "ѕ" to "s", "т" to "t",
        "υ" to "u", "ν" to "v", "ω" to "w", "χ" to "x", "у" to "y",
        "z" to "z", "α" to "A", "в" to "B", "¢" to "C", "∂" to "D",
        "є" to "E", "ƒ" to "F", "g" to "G", "н" to "H", "ι" to "I",
        "נ" to "J", "к" to "K", "ℓ" to "L", "м" to "M", "η" to "N",
        "σ" to "O", "ρ" to "P", "q" to "Q", "я" to "R", "ѕ" to "S",
        "т" to "T", "υ" to "U", "ν" to "V", "ω" to "W", "χ" to "X",
        "у" to "Y", "z" to "Z"
    )


    /**
     * Despite the name, the glyphs are look-alikes from several scripts, not circled letters.
     * Every digit and letter has its own glyph, so translateChars turns the table round without
     * losing pairs. The digit 7 is an identity pair and stays plain.
     */
    val circledLetters: Map<String, String> = mapOf(
        // Numbers
        "\u2298" to "0",
        "\uD835\uDFD9" to "1",
        "\u03E9" to "2",
        "\u04E0" to "3",
        "\u096B" to "4",
        "\u01BC" to "5",
        "\u03EC" to "6",
        "7" to "7",
        "\uD835\uDFE0" to "8",
        "\u096F" to "9",

        // Lowercase letters
        "\u0105" to "a",
        "\u048D" to "b",
        "\u00E7" to "c",  // Similar to 'Ç' which is C with a cedilla
        "\u056A" to "d",
        "\u04BD" to "e",
        "\u0192" to "f",
        "\u0581" to "g",  // Armenian 'ց', which visually resembles 'g'
        "\u0570" to "h",  // Armenian 'հ', similar to 'h'
        "\u00EC" to "i",  // 'ì' characterized with a grave accent
        "\u029D" to "j",
        "\u049F" to "k",
        "\u04C0" to "l",  // Cyrillic palochka or vertical bar, used semantically as 'l'
        "\u028D" to "m",  // Mirrored 'w', similar shape to 'm'
        "\u0572" to "n",
        "\u0585" to "o",  // Armenian 'օ', similar to 'o'
        "\u0584" to "p",
        "\u0566" to "q",
        "\u027E" to "r",
        "\u0282" to "s",
        "\u0567" to "t",
        "\u0574" to "u",
        "\u0475" to "v",
        "\u0561" to "w",  // Armenian 'ա', similar to 'w'
        "\u00D7" to "x",
        "\u057E" to "y",  // Armenian 'վ', similar to 'y'
        "\u0540" to "z",

        // Uppercase letters
        "\u023A" to "A",  // 'Ⱥ', which looks like 'A' but isn't an exact match
        "\u03B2" to "B",  // Greek beta which can resemble 'B' in uppercase
        "\u21BB" to "C",
        "\u13A0" to "D",
        "\u0190" to "E",  // Latin letter open E
        "\u0191" to "F",  // Latin capital letter F with hook
        "\u0193" to "G",  // Latin capital letter G with hook
        "\u01F6" to "H",
        "\u012F" to "I",
        "\u0644" to "J",  // Arabic letter Lam
        "\u04A0" to "K",
        "\uA748" to "L",
        "\u2C6E" to "M",
        "\u17A0" to "N",
        "\u0DA7" to "O",
        "\u03C6" to "P",  // Greek phi, similar shape to 'P'
        "\u04A8" to "Q",
        "\u0F60" to "R",
        "\u03DA" to "S",  // Greek stigma, similar to 'S'
        "\u0372" to "T",  // Greek letter Archaic Sampi
        "\u0531" to "U",  // Armenian capital letter Ayb, similar to 'U'
        "\u1EFC" to "V",
        "\u0C1A" to "W",
        "\u10EF" to "X",
        "\u04CB" to "Y",
        "\u0240" to "Z",
    )

    /**
     * Many pairs are plain capitals standing for a letter; the rest come from Greek, Cyrillic or
     * Hangul. Digits are identity pairs. Read through translateChars in generateVariants for one
     * variant.
     */
    val greekCyrillicLetters: Map<String, String> = mapOf(
        // Lowercase (เล็ก)
        "0" to "0",
        "1" to "1",
        "2" to "2",
        "3" to "3",
        "4" to "4",
        "5" to "5",
        "6" to "6",
        "7" to "7",
        "8" to "8",
        "9" to "9",
        "Λ" to "a",
        "B" to "b",
        "ᄃ" to "c",
        "D" to "d",
        "Σ" to "e",
        "F" to "f",
        "G" to "g",
        "Ή" to "h",
        "I" to "i",
        "J" to "j",
        "K" to "k",
        "ᄂ" to "l",
        "M" to "m",
        "П" to "n",
        "Ө" to "o",
        "P" to "p",
        "Q" to "q",
        "Я" to "r",
        "Ƨ" to "s",
        "Ƭ" to "t",
        "Ц" to "u",
        "V" to "v",
        "Щ" to "w",
        "X" to "x",
        "Y" to "y",
        "Z" to "z",
        // Uppercase (ใหญ่)
        "Λ" to "A",
        "B" to "B",
        "ᄃ" to "C",
        "D" to "D",
        "Σ" to "E",
        "F" to "F",
        "G" to "G",
        "Ή" to "H",
        "I" to "I",
        "J" to "J",
        "K" to "K",
        "ᄂ" to "L",
        "M" to "M",
        "П" to "N",
        "Ө" to "O",
        "P" to "P",
        "Q" to "Q",
        "Я" to "R",
        "Ƨ" to "S",
        "Ƭ" to "T",
        "Ц" to "U",
        "V" to "V",
        "Щ" to "W",
        "X" to "X",
        "Y" to "Y",
        "Z" to "Z",
    )

    /**
     * Besides digits and letters it covers + - = ( and ), so once translateChars turns it round,
     * those five symbols become subscripts too. Example: "H2O" becomes the subscript forms listed
     * for H, 2 and O. Letters with no subscript form are identity pairs and keep themselves.
     */
    val subscriptChars: Map<String, String> = mapOf(
        // Subscript (เล็ก)
        "₀" to "0",
        "₁" to "1",
        "₂" to "2",
        "₃" to "3",
        "₄" to "4",
        "₅" to "5",
        "₆" to "6",
        "₇" to "7",
        "₈" to "8",
        "₉" to "9",
        "ₐ" to "a",
        "b" to "b",
        "c" to "c",
        "d" to "d",
        "ₑ" to "e",
        "f" to "f",
        "g" to "g",
        "ₕ" to "h",
        "ᵢ" to "i",
        "ⱼ" to "j",
        "ₖ" to "k",
        "ₗ" to "l",
        "ₘ" to "m",
        "ₙ" to "n",
        "ₒ" to "o",
        "ₚ" to "p",
        "q" to "q",
        "ᵣ" to "r",
        "ₛ" to "s",
        "ₜ" to "t",
        "ᵤ" to "u",
        "ᵥ" to "v",
        "w" to "w",
        "ₓ" to "x",
        "y" to "y",
        "z" to "z",
        // ===== Subscript (ใหญ่) =====
        "ₐ" to "A",
        "B" to "B",
        "C" to "C",
        "D" to "D",
        "ₑ" to "E",
        "F" to "F",
        "G" to "G",
        "ₕ" to "H",
        "ᵢ" to "I",
        "ⱼ" to "J",
        "ₖ" to "K",
        "ₗ" to "L",
        "ₘ" to "M",
        "ₙ" to "N",
        "ₒ" to "O",
        "ₚ" to "P",
        "Q" to "Q",
        "ᵣ" to "R",
        "ₛ" to "S",
        "ₜ" to "T",
        "ᵤ" to "U",
        "ᵥ" to "V",
        "W" to "W",
        "ₓ" to "X",
        "Y" to "Y",
        "Z" to "Z",
        // สัญลักษณ์ Subscript
        "₊" to "+",
        "₋" to "-",
        "₌" to "=",
        "₍" to "(",
        "₎" to ")",
    )

    /**
     * Covers digits, letters and the same five operators as subscriptChars. Example through
     * translateChars: "E=MC2" becomes the superscript forms listed for E, =, M, C and 2, and q and
     * Q stay plain because they are identity pairs.
     */
    val superscriptChars: Map<String, String> = mapOf(
        // ===== Superscript (เล็ก) =====
        "⁰" to "0",
        "¹" to "1",
        "²" to "2",
        "³" to "3",
        "⁴" to "4",
        "⁵" to "5",
        "⁶" to "6",
        "⁷" to "7",
        "⁸" to "8",
        "⁹" to "9",
        "ᵃ" to "a",
        "ᵇ" to "b",
        "ᶜ" to "c",
        "ᵈ" to "d",
        "ᵉ" to "e",
        "ᶠ" to "f",
        "ᵍ" to "g",
        "ʰ" to "h",
        "ⁱ" to "i",
        "ʲ" to "j",
        "ᵏ" to "k",
        "ˡ" to "l",
        "ᵐ" to "m",
        "ⁿ" to "n",
        "ᵒ" to "o",
        "ᵖ" to "p",
        "q" to "q",
        "ʳ" to "r",
        "ˢ" to "s",
        "ᵗ" to "t",
        "ᵘ" to "u",
        "ᵛ" to "v",
        "ʷ" to "w",
        "ˣ" to "x",
        "ʸ" to "y",
        "ᶻ" to "z",
        // ===== Superscript (ใหญ่) =====
        "ᴬ" to "A",
        "ᴮ" to "B",
        "ᶜ" to "C",
        "ᴰ" to "D",
        "ᴱ" to "E",
        "ᶠ" to "F",
        "ᴳ" to "G",
        "ᴴ" to "H",
        "ᴵ" to "I",
        "ᴶ" to "J",
        "ᴷ" to "K",
        "ᴸ" to "L",
        "ᴹ" to "M",
        "ᴺ" to "N",
        "ᴼ" to "O",
        "ᴾ" to "P",
        "Q" to "Q",
        "ᴿ" to "R",
        "ˢ" to "S",
        "ᵀ" to "T",
        "ᵁ" to "U",
        "ⱽ" to "V",
        "ᵂ" to "W",
        "ˣ" to "X",
        "ʸ" to "Y",
        "ᶻ" to "Z",
        // สัญลักษณ์ Superscript
        "⁺" to "+",
        "⁻" to "-",
        "⁼" to "=",
        "⁽" to "(",
        "⁾" to ")",
    )

    /**
     * Look-alike glyphs from Thai, Hebrew, Cyrillic and other scripts, with digits as identity
     * pairs. Read through translateChars for one variant in generateVariants.
     */
    val thaiLetters: Map<String, String> = mapOf(
        // ===== ตัวเล็ก =====
        "0" to "0",
        "1" to "1",
        "2" to "2",
        "3" to "3",
        "4" to "4",
        "5" to "5",
        "6" to "6",
        "7" to "7",
        "8" to "8",
        "9" to "9",
        "ค" to "a",
        "๒" to "b",
        "ς" to "c",
        "๔" to "d",
        "є" to "e",
        "Ŧ" to "f",
        "ﻮ" to "g",
        "ђ" to "h",
        "เ" to "i",
        "ן" to "j",
        "к" to "k",
        "ɭ" to "l",
        "๓" to "m",
        "ภ" to "n",
        "๏" to "o",
        "ק" to "p",
        "ợ" to "q",
        "г" to "r",
        "ร" to "s",
        "\u0547" to "t",
        "ย" to "u",
        "ש" to "v",
        "ฬ" to "w",
        "א" to "x",
        "ץ" to "y",
        "\u0579" to "z",
        // ===== ตัวใหญ่ =====
        "ค" to "A",
        "๒" to "B",
        "ς" to "C",
        "๔" to "D",
        "є" to "E",
        "Ŧ" to "F",
        "ﻮ" to "G",
        "ђ" to "H",
        "เ" to "I",
        "ן" to "J",
        "к" to "K",
        "ɭ" to "L",
        "๓" to "M",
        "ภ" to "N",
        "๏" to "O",
        "ק" to "P",
        "ợ" to "Q",
        "г" to "R",
        "ร" to "S",
        "\u0547" to "T",
        "ย" to "U",
        "ש" to "V",
        "ฬ" to "W",
        "א" to "X",
        "ץ" to "Y",
        "\u0579" to "Z",
    )

    /**
     * All 62 glyphs are distinct, so translateChars keeps every pair when it turns the table
     * round. Seven capitals (C, H, N, P, Q, R and Z) are single BMP characters and the rest are
     * surrogate pairs, so one styled character takes one or two UTF-16 units.
     */
    val doubleStruckLetters: Map<String, String> = mapOf(
        // ===== ตัวเลข (0-9) =====
        "\uD835\uDFD8" to "0",
        "\uD835\uDFD9" to "1",
        "\uD835\uDFDA" to "2",
        "\uD835\uDFDB" to "3",
        "\uD835\uDFDC" to "4",
        "\uD835\uDFDD" to "5",
        "\uD835\uDFDE" to "6",
        "\uD835\uDFDF" to "7",
        "\uD835\uDFE0" to "8",
        "\uD835\uDFE1" to "9",
        // ===== ตัวเล็ก =====
        "\uD835\uDD52" to "a",
        "\uD835\uDD53" to "b",
        "\uD835\uDD54" to "c",
        "\uD835\uDD55" to "d",
        "\uD835\uDD56" to "e",
        "\uD835\uDD57" to "f",
        "\uD835\uDD58" to "g",
        "\uD835\uDD59" to "h",
        "\uD835\uDD5A" to "i",
        "\uD835\uDD5B" to "j",
        "\uD835\uDD5C" to "k",
        "\uD835\uDD5D" to "l",
        "\uD835\uDD5E" to "m",
        "\uD835\uDD5F" to "n",
        "\uD835\uDD60" to "o",
        "\uD835\uDD61" to "p",
        "\uD835\uDD62" to "q",
        "\uD835\uDD63" to "r",
        "\uD835\uDD64" to "s",
        "\uD835\uDD65" to "t",
        "\uD835\uDD66" to "u",
        "\uD835\uDD67" to "v",
        "\uD835\uDD68" to "w",
        "\uD835\uDD69" to "x",
        "\uD835\uDD6A" to "y",
        "\uD835\uDD6B" to "z",
        // ===== ตัวใหญ่ =====
        "\uD835\uDD38" to "A",
        "\uD835\uDD39" to "B",
        "\u2102" to "C",
        "\uD835\uDD3B" to "D",
        "\uD835\uDD3C" to "E",
        "\uD835\uDD3D" to "F",
        "\uD835\uDD3E" to "G",
        "\u210D" to "H",
        "\uD835\uDD40" to "I",
        "\uD835\uDD41" to "J",
        "\uD835\uDD42" to "K",
        "\uD835\uDD43" to "L",
        "\uD835\uDD44" to "M",
        "\u2115" to "N",
        "\uD835\uDD46" to "O",
        "\u2119" to "P",
        "\u211A" to "Q",
        "\u211D" to "R",
        "\uD835\uDD4A" to "S",
        "\uD835\uDD4B" to "T",
        "\uD835\uDD4C" to "U",
        "\uD835\uDD4D" to "V",
        "\uD835\uDD4E" to "W",
        "\uD835\uDD4F" to "X",
        "\uD835\uDD50" to "Y",
        "\u2124" to "Z",
    )

    /**
     * Digits are identity pairs, and every letter case has its own surrogate-pair glyph.
     * frakturMap below holds a different fraktur set; generateVariants builds one variant from
     * each.
     */
    val frakturLetters: Map<String, String> = mapOf(
        // ===== ตัวเลข (0-9) =====
        "0" to "0",
        "1" to "1",
        "2" to "2",
        "3" to "3",
        "4" to "4",
        "5" to "5",
        "6" to "6",
        "7" to "7",
        "8" to "8",
        "9" to "9",
        // ===== ตัวเล็ก =====
        "\uD835\uDD86" to "a",
        "\uD835\uDD87" to "b",
        "\uD835\uDD88" to "c",
        "\uD835\uDD89" to "d",
        "\uD835\uDD8A" to "e",
        "\uD835\uDD8B" to "f",
        "\uD835\uDD8C" to "g",
        "\uD835\uDD8D" to "h",
        "\uD835\uDD8E" to "i",
        "\uD835\uDD8F" to "j",
        "\uD835\uDD90" to "k",
        "\uD835\uDD91" to "l",
        "\uD835\uDD92" to "m",
        "\uD835\uDD93" to "n",
        "\uD835\uDD94" to "o",
        "\uD835\uDD95" to "p",
        "\uD835\uDD96" to "q",
        "\uD835\uDD97" to "r",
        "\uD835\uDD98" to "s",
        "\uD835\uDD99" to "t",
        "\uD835\uDD9A" to "u",
        "\uD835\uDD9B" to "v",
        "\uD835\uDD9C" to "w",
        "\uD835\uDD9D" to "x",
        "\uD835\uDD9E" to "y",
        "\uD835\uDD9F" to "z",
        // ===== ตัวใหญ่ =====
        "\uD835\uDD6C" to "A",
        "\uD835\uDD6D" to "B",
        "\uD835\uDD6E" to "C",
        "\uD835\uDD6F" to "D",
        "\uD835\uDD70" to "E",
        "\uD835\uDD71" to "F",
        "\uD835\uDD72" to "G",
        "\uD835\uDD73" to "H",
        "\uD835\uDD74" to "I",
        "\uD835\uDD75" to "J",
        "\uD835\uDD76" to "K",
        "\uD835\uDD77" to "L",
        "\uD835\uDD78" to "M",
        "\uD835\uDD79" to "N",
        "\uD835\uDD7A" to "O",
        "\uD835\uDD7B" to "P",
        "\uD835\uDD7C" to "Q",
        "\uD835\uDD7D" to "R",
        "\uD835\uDD7E" to "S",
        "\uD835\uDD7F" to "T",
        "\uD835\uDD80" to "U",
        "\uD835\uDD81" to "V",
        "\uD835\uDD82" to "W",
        "\uD835\uDD83" to "X",
        "\uD835\uDD84" to "Y",
        "\uD835\uDD85" to "Z",
    )

    /**
     * Keyed only to lowercase letters, with no digits. translateChars reaches these glyphs for
     * capitals through its lowercase fallback: 'A' finds no entry, 'a' does. So "Ab" and "ab" give
     * the same two glyphs, and digits and spaces are copied.
     */
    val squaredLetters: Map<String, String> = mapOf(
        "\uD83C\uDD80" to "q",
        "\uD83C\uDD86" to "w",
        "\uD83C\uDD74" to "e",
        "\uD83C\uDD81" to "r",
        "\uD83C\uDD83" to "t",
        "\uD83C\uDD88" to "y",
        "\uD83C\uDD84" to "u",
        "\uD83C\uDD78" to "i",
        "\uD83C\uDD7E" to "o",
        "\uD83C\uDD7F" to "p",
        "\uD83C\uDD70" to "a",
        "\uD83C\uDD82" to "s",
        "\uD83C\uDD73" to "d",
        "\uD83C\uDD75" to "f",
        "\uD83C\uDD76" to "g",
        "\uD83C\uDD77" to "h",
        "\uD83C\uDD79" to "j",
        "\uD83C\uDD7A" to "k",
        "\uD83C\uDD7B" to "l",
        "\uD83C\uDD89" to "z",
        "\uD83C\uDD87" to "x",
        "\uD83C\uDD72" to "c",
        "\uD83C\uDD85" to "v",
        "\uD83C\uDD71" to "b",
        "\uD83C\uDD7D" to "n",
        "\uD83C\uDD7C" to "m",
    )


    // Lookup tables mapping bold script, fraktur and fullwidth characters back to plain text.

    val boldScriptMap = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "\uD835\uDCEA" to "a", "\uD835\uDCEB" to "b", "\uD835\uDCEC" to "c", "\uD835\uDCED" to "d", "\uD835\uDCEE" to "e", "\uD835\uDCEF" to "f", "\uD835\uDCF0" to "g", "\uD835\uDCF1" to "h", "\uD835\uDCF2" to "i", "\uD835\uDCF3" to "j", "\uD835\uDCF4" to "k", "\uD835\uDCF5" to "l", "\uD835\uDCF6" to "m", "\uD835\uDCF7" to "n", "\uD835\uDCF8" to "o", "\uD835\uDCF9" to "p", "\uD835\uDCFA" to "q", "\uD835\uDCFB" to "r", "\uD835\uDCFC" to "s", "\uD835\uDCFD" to "t", "\uD835\uDCFE" to "u", "\uD835\uDCFF" to "v", "\uD835\uDD00" to "w", "\uD835\uDD01" to "x", "\uD835\uDD02" to "y", "\uD835\uDD03" to "z",
        "\uD835\uDCD0" to "A", "\uD835\uDCD1" to "B", "\uD835\uDCD2" to "C", "\uD835\uDCD3" to "D", "\uD835\uDCD4" to "E", "\uD835\uDCD5" to "F", "\uD835\uDCD6" to "G", "\uD835\uDCD7" to "H", "\uD835\uDCD8" to "I", "\uD835\uDCD9" to "J", "\uD835\uDCDA" to "K", "\uD835\uDCDB" to "L", "\uD835\uDCDC" to "M", "\uD835\uDCDD" to "N", "\uD835\uDCDE" to "O", "\uD835\uDCDF" to "P", "\uD835\uDCE0" to "Q", "\uD835\uDCE1" to "R", "\uD835\uDCE2" to "S", "\uD835\uDCE3" to "T", "\uD835\uDCE4" to "U", "\uD835\uDCE5" to "V", "\uD835\uDCE6" to "W", "\uD835\uDCE7" to "X", "\uD835\uDCE8" to "Y", "\uD835\uDCE9" to "Z"
    )

    /**
     * Uses different glyphs from frakturLetters and lists no digits, so digits pass through
     * translateChars unchanged. Five capitals (C, H, I, R and Z) are single BMP characters; the
     * other letters are surrogate pairs.
     */
    val frakturMap = mapOf(
        "\uD835\uDD1E" to "a", "\uD835\uDD1F" to "b", "\uD835\uDD20" to "c", "\uD835\uDD21" to "d", "\uD835\uDD22" to "e", "\uD835\uDD23" to "f", "\uD835\uDD24" to "g", "\uD835\uDD25" to "h", "\uD835\uDD26" to "i", "\uD835\uDD27" to "j", "\uD835\uDD28" to "k", "\uD835\uDD29" to "l", "\uD835\uDD2A" to "m", "\uD835\uDD2B" to "n", "\uD835\uDD2C" to "o", "\uD835\uDD2D" to "p", "\uD835\uDD2E" to "q", "\uD835\uDD2F" to "r", "\uD835\uDD30" to "s", "\uD835\uDD31" to "t", "\uD835\uDD32" to "u", "\uD835\uDD33" to "v", "\uD835\uDD34" to "w", "\uD835\uDD35" to "x", "\uD835\uDD36" to "y", "\uD835\uDD37" to "z",
        "\uD835\uDD04" to "A", "\uD835\uDD05" to "B", "\u212D" to "C", "\uD835\uDD07" to "D", "\uD835\uDD08" to "E", "\uD835\uDD09" to "F", "\uD835\uDD0A" to "G", "\u210C" to "H", "\u2111" to "I", "\uD835\uDD0D" to "J", "\uD835\uDD0E" to "K", "\uD835\uDD0F" to "L", "\uD835\uDD10" to "M", "\uD835\uDD11" to "N", "\uD835\uDD12" to "O", "\uD835\uDD13" to "P", "\uD835\uDD14" to "Q", "\u211C" to "R", "\uD835\uDD16" to "S", "\uD835\uDD17" to "T", "\uD835\uDD18" to "U", "\uD835\uDD19" to "V", "\uD835\uDD1A" to "W", "\uD835\uDD1B" to "X", "\uD835\uDD1C" to "Y", "\u2128" to "Z"
    )

    /**
     * Unlike fullWidthMap further down, this table has no entry for the ASCII space, so spaces
     * stay narrow in the variant built from it. The backquote, tilde, caret, underscore, square
     * and curly brackets, backslash, bar, angle brackets and double quote are identity pairs and
     * are kept as typed.
     */
    val fullwidthMap = mapOf(
        "`" to "`", "\uFF11" to "1", "\uFF12" to "2", "\uFF13" to "3", "\uFF14" to "4", "\uFF15" to "5", "\uFF16" to "6", "\uFF17" to "7", "\uFF18" to "8", "\uFF19" to "9", "\uFF10" to "0", "\uFF0D" to "-", "\uFF1D" to "=", "~" to "~", "\uFF01" to "!", "\uFF20" to "@", "\uFF03" to "#", "\uFF04" to "$", "\uFF05" to "%", "^" to "^", "\uFF06" to "&", "\uFF0A" to "*", "\uFF08" to "(", "\uFF09" to ")", "_" to "_", "\uFF0B" to "+", "\uFF51" to "q", "\uFF57" to "w", "\uFF45" to "e", "\uFF52" to "r", "\uFF54" to "t", "\uFF59" to "y", "\uFF55" to "u", "\uFF49" to "i", "\uFF4F" to "o", "\uFF50" to "p", "[" to "[", "]" to "]", "\\" to "\\", "\uFF31" to "Q", "\uFF37" to "W", "\uFF25" to "E", "\uFF32" to "R", "\uFF34" to "T", "\uFF39" to "Y", "\uFF35" to "U", "\uFF29" to "I", "\uFF2F" to "O", "\uFF30" to "P", "{" to "{", "}" to "}", "|" to "|", "\uFF41" to "a", "\uFF53" to "s", "\uFF44" to "d", "\uFF46" to "f", "\uFF47" to "g", "\uFF48" to "h", "\uFF4A" to "j", "\uFF4B" to "k", "\uFF4C" to "l", "\uFF1B" to ";", "\uFF07" to "'", "\uFF21" to "A", "\uFF33" to "S", "\uFF24" to "D", "\uFF26" to "F", "\uFF27" to "G", "\uFF28" to "H", "\uFF2A" to "J", "\uFF2B" to "K", "\uFF2C" to "L", "\uFF1A" to ":", "\"" to "\"", "\uFF5A" to "z", "\uFF58" to "x", "\uFF43" to "c", "\uFF56" to "v", "\uFF42" to "b", "\uFF4E" to "n", "\uFF4D" to "m", "\uFF0C" to ",", "\uFF0E" to ".", "\uFF0F" to "/", "\uFF3A" to "Z", "\uFF38" to "X", "\uFF23" to "C", "\uFF36" to "V", "\uFF22" to "B", "\uFF2E" to "N", "\uFF2D" to "M", "<" to "<", ">" to ">", "\uFF1F" to "?"
    )


    // Symbol and emoji lookup tables: a wingdings symbol map, a full-width map,
    // a quote-mark array, emoticon sets, and several emoji and symbol arrays.

    /** Wingdings-style symbols mapped to the characters they stand for. */
    val wingdingsSymbolMap = mapOf(
        "\uD83D\uDCC1\uFE0E" to "0",
        "\uD83D\uDCC2\uFE0E" to "1",
        "\uD83D\uDCC4\uFE0E" to "2",
        "\uD83D\uDDCF\uFE0E" to "3",
        "\uD83D\uDDD0\uFE0E" to "4",
        "\uD83D\uDDC4\uFE0E" to "5",
        "\u231B\uFE0E" to "6",
        "\uD83D\uDDAE\uFE0E" to "7",
        "\uD83D\uDDB0\uFE0E" to "8",
        "\uD83D\uDDB2\uFE0E" to "9",
        "\u270F\uFE0E" to "!",
        "\u2702\uFE0E" to "\"",
        "\u2701\uFE0E" to "#",
        "\uD83D\uDC53\uFE0E" to "$",
        "\uD83D\uDD6D\uFE0E" to "%",
        "\uD83D\uDD6E\uFE0E" to "&",
        "\uD83D\uDD6F\uFE0E" to "'",
        "\uD83D\uDD7F\uFE0E" to "(",
        "\u2706\uFE0E" to ")",
        "\uD83D\uDD82\uFE0E" to "*",
        "\uD83D\uDD83\uFE0E" to "+",
        "\uD83D\uDCEA\uFE0E" to ",",
        "\uD83D\uDCEB\uFE0E" to "-",
        "\uD83D\uDCEC\uFE0E" to ".",
        "\uD83D\uDCED\uFE0E" to "/",
        "\uD83D\uDDB3\uFE0E" to ":",
        "\uD83D\uDDB4\uFE0E" to ";",
        "\uD83D\uDDAB\uFE0E" to "<",
        "\uD83D\uDDAC\uFE0E" to "=",
        "\u2707\uFE0E" to ">",
        "\u270D\uFE0E" to "?",
        "\u270C\uFE0E" to "A",
        "\uD83D\uDC4C\uFE0E" to "B",
        "\uD83D\uDC4D\uFE0E" to "C",
        "\uD83D\uDC4E\uFE0E" to "D",
        "\u261C\uFE0E" to "E",
        "\u261E\uFE0E" to "F",
        "\u261D\uFE0E" to "G",
        "\u261F\uFE0E" to "H",
        "\u270B\uFE0E" to "I",
        "\u263A\uFE0E" to "J",
        "\uD83D\uDE10\uFE0E" to "K",
        "\u2639\uFE0E" to "L",
        "\uD83D\uDCA3\uFE0E" to "M",
        "\u2620\uFE0E" to "N",
        "\u2690\uFE0E" to "O",
        "\uD83C\uDFF1\uFE0E" to "P",
        "\u2708\uFE0E" to "Q",
        "\u263C\uFE0E" to "R",
        "\uD83D\uDCA7\uFE0E" to "S",
        "\u2744\uFE0E" to "T",
        "\uD83D\uDD46\uFE0E" to "U",
        "\u271E\uFE0E" to "V",
        "\uD83D\uDD48\uFE0E" to "W",
        "\u2720\uFE0E" to "X",
        "\u2721\uFE0E" to "Y",
        "\u262A\uFE0E" to "Z",
        "\u262F\uFE0E" to "[",
        "\u0950\uFE0E" to "\\",
        "\u2638\uFE0E" to "]",
        "\u2648\uFE0E" to "^",
        "\u2649\uFE0E" to "_",
        "\u264A\uFE0E" to "`",
        "\u264B\uFE0E" to "a",
        "\u264C\uFE0E" to "b",
        "\u264D\uFE0E" to "c",
        "\u264E\uFE0E" to "d",
        "\u264F\uFE0E" to "e",
        "\u2650\uFE0E" to "f",
        "\u2651\uFE0E" to "g",
        "\u2652\uFE0E" to "h",
        "\u2653\uFE0E" to "i",
        "\uD83D\uDE70" to "j",
        "\uD83D\uDE75" to "k",
        "\u25CF\uFE0E" to "l",
        "\u274D\uFE0E" to "m",
        "\u25A0\uFE0E" to "n",
        "\u25A1\uFE0E" to "o",
        "\u25FB\uFE0E" to "p",
        "\u2751\uFE0E" to "q",
        "\u2752\uFE0E" to "r",
        "\u2B27\uFE0E" to "s",
        "\u29EB\uFE0E" to "t",
        "\u25C6\uFE0E" to "u",
        "\u2756\uFE0E" to "v",
        "\u2B25\uFE0E" to "w",
        "\u2327\uFE0E" to "x",
        "\u2353\uFE0E" to "y",
        "\u2318\uFE0E" to "z",
        "\u2740\uFE0E" to "{",
        "\u273F\uFE0E" to "|",
        "\u275D\uFE0E" to "}",
        "\u275E\uFE0E" to "~",
        "\u25AF\uFE0E" to "\u007F",
        "\u24EA\uFE0E" to "\u20AC",
        "\u2460\uFE0E" to "\u0081",
        "\u2461\uFE0E" to "\u201A",
        "\u2462\uFE0E" to "\u0192",
        "\u2463\uFE0E" to "\u201E",
        "\u2464\uFE0E" to "\u2026",
        "\u2465\uFE0E" to "\u2020",
        "\u2466\uFE0E" to "\u2021",
        "\u2467\uFE0E" to "\u02C6",
        "\u2468\uFE0E" to "\u2030",
        "\u2469\uFE0E" to "\u0160",
        "\u24FF\uFE0E" to "\u2039",
        "\u2776\uFE0E" to "\u0152",
        "\u2777\uFE0E" to "\u008D",
        "\u2778\uFE0E" to "\u017D",
        "\u2779\uFE0E" to "\u008F",
        "\u277A\uFE0E" to "\u0090",
        "\u277B\uFE0E" to "'",
        "\u277C\uFE0E" to "'",
        "\u277E\uFE0E" to " to \"\u277D\uFE0E\",\n    ",
        "\u277F\uFE0E" to "\u2022",
        "\u25FB\uFE0E" to "\u2013",
        "\u25FB\uFE0E" to "\u2014",
        "\u25FB\uFE0E" to "\u02DC",
        "\u25FB\uFE0E" to "\u2122",
        "\u25FB\uFE0E" to "\u0161",
        "\u25FB\uFE0E" to "\u203A",
        "\u25FB\uFE0E" to "\u0153",
        "\u25FB\uFE0E" to "\u009D",
        "\u00B7\uFE0E" to "\u017E",
        "\u2022\uFE0E" to "\u0178",
        "\u25CB\uFE0E" to "\u00A1",
        "\u2B55\uFE0E" to "\u00A2",
        "\u25FB\uFE0E" to "\u00A3",
        "\u25C9\uFE0E" to "\u00A4",
        "\u25CE\uFE0E" to "\u00A5",
        "\u25FB\uFE0E" to "\u00A6",
        "\u25AA\uFE0E" to "\u00A7",
        "\u25FB\uFE0E" to "\u00A8",
        "\u25FB\uFE0E" to "\u00A9",
        "\u2726\uFE0E" to "\u00AA",
        "\u2605\uFE0E" to "\u00AB",
        "\u2736\uFE0E" to "\u00AC",
        "\u2739\uFE0E" to "\u00AE",
        "\u2735\uFE0E" to "\u00AF",
        "\u25FB\uFE0E" to "\u00B0",
        "\u2316\uFE0E" to "\u00B1",
        "\u27E1\uFE0E" to "\u00B2",
        "\u2311\uFE0E" to "\u00B3",
        "\u25FB\uFE0E" to "\u00B4",
        "\u272A\uFE0E" to "\u00B5",
        "\u2730\uFE0E" to "\u00B6",
        "\uD83D\uDD50\uFE0E" to "\u00B7",
        "\uD83D\uDD51\uFE0E" to "\u00B8",
        "\uD83D\uDD52\uFE0E" to "\u00B9",
        "\uD83D\uDD53\uFE0E" to "\u00BA",
        "\uD83D\uDD54\uFE0E" to "\u00BB",
        "\uD83D\uDD55\uFE0E" to "\u00BC",
        "\uD83D\uDD56\uFE0E" to "\u00BD",
        "\uD83D\uDD57\uFE0E" to "\u00BE",
        "\uD83D\uDD58\uFE0E" to "\u00BF",
        "\uD83D\uDD59\uFE0E" to "\u00C0",
        "\uD83D\uDD5A\uFE0E" to "\u00C1",
        "\uD83D\uDD5B\uFE0E" to "\u00C2",
        "\u25FB\uFE0E" to "\u00C3",
        "\u25FB\uFE0E" to "\u00C4",
        "\u25FB\uFE0E" to "\u00C5",
        "\u25FB\uFE0E" to "\u00C6",
        "\u25FB\uFE0E" to "\u00C7",
        "\u25FB\uFE0E" to "\u00C8",
        "\u25FB\uFE0E" to "\u00C9",
        "\u25FB\uFE0E" to "\u00CA",
        "\u25FB\uFE0E" to "\u00CB",
        "\u25FB\uFE0E" to "\u00CC",
        "\u25FB\uFE0E" to "\u00CD",
        "\u25FB\uFE0E" to "\u00CE",
        "\u25FB\uFE0E" to "\u00CF",
        "\u25FB\uFE0E" to "\u00D0",
        "\u25FB\uFE0E" to "\u00D1",
        "\u25FB\uFE0E" to "\u00D2",
        "\u25FB\uFE0E" to "\u00D3",
        "\u25FB\uFE0E" to "\u00D4",
        "\u232B\uFE0E" to "\u00D5",
        "\u2326\uFE0E" to "\u00D6",
        "\u25FB\uFE0E" to "\u00D7",
        "\u27A2\uFE0E" to "\u00D8",
        "\u25FB\uFE0E" to "\u00D9",
        "\u25FB\uFE0E" to "\u00DA",
        "\u25FB\uFE0E" to "\u00DB",
        "\u27B2\uFE0E" to "\u00DC",
        "\u25FB\uFE0E" to "\u00DD",
        "\u25FB\uFE0E" to "\u00DE",
        "\u25FB\uFE0E" to "\u00DF",
        "\u25FB\uFE0E" to "\u00E0",
        "\u25FB\uFE0E" to "\u00E1",
        "\u25FB\uFE0E" to "\u00E2",
        "\u25FB\uFE0E" to "\u00E3",
        "\u25FB\uFE0E" to "\u00E4",
        "\u25FB\uFE0E" to "\u00E5",
        "\u25FB\uFE0E" to "\u00E6",
        "\u25FB\uFE0E" to "\u00E7",
        "\u2794\uFE0E" to "\u00E8",
        "\u25FB\uFE0E" to "\u00E9",
        "\u25FB\uFE0E" to "\u00EA",
        "\u25FB\uFE0E" to "\u00EB",
        "\u25FB\uFE0E" to "\u00EC",
        "\u25FB\uFE0E" to "\u00ED",
        "\u25FB\uFE0E" to "\u00EE",
        "\u21E6\uFE0E" to "\u00EF",
        "\u21E8\uFE0E" to "\u00F0",
        "\u21E7\uFE0E" to "\u00F1",
        "\u21E9\uFE0E" to "\u00F2",
        "\u2B04\uFE0E" to "\u00F3",
        "\u21F3\uFE0E" to "\u00F4",
        "\u2B00\uFE0E" to "\u00F5",
        "\u2B01\uFE0E" to "\u00F6",
        "\u2B03\uFE0E" to "\u00F7",
        "\u2B02\uFE0E" to "\u00F8",
        "\u25AD\uFE0E" to "\u00F9",
        "\u25AB\uFE0E" to "\u00FA",
        "\u2717\uFE0E" to "\u00FB",
        "\u2713\uFE0E" to "\u00FC",
        "\u2612\uFE0E" to "\u00FD",
        "\u2611\uFE0E" to "\u00FE",
        "\u25FB\uFE0E" to "\u00FF"
    )

    /** Full-width characters mapped to their ASCII forms. */
    val fullWidthMap = mapOf(
        "\u3000" to " ",
        "`" to "`",
        "\uFF11" to "1",
        "\uFF12" to "2",
        "\uFF13" to "3",
        "\uFF14" to "4",
        "\uFF15" to "5",
        "\uFF16" to "6",
        "\uFF17" to "7",
        "\uFF18" to "8",
        "\uFF19" to "9",
        "\uFF10" to "0",
        "\uFF0D" to "-",
        "\uFF1D" to "=",
        "~" to "~",
        "\uFF01" to "!",
        "\uFF20" to "@",
        "\uFF03" to "#",
        "\uFF04" to "$",
        "\uFF05" to "%",
        "^" to "^",
        "\uFF06" to "&",
        "\uFF0A" to "*",
        "\uFF08" to "(",
        "\uFF09" to ")",
        "_" to "_",
        "\uFF0B" to "+",
        "\uFF51" to "q",
        "\uFF57" to "w",
        "\uFF45" to "e",
        "\uFF52" to "r",
        "\uFF54" to "t",
        "\uFF59" to "y",
        "\uFF55" to "u",
        "\uFF49" to "i",
        "\uFF4F" to "o",
        "\uFF50" to "p",
        "[" to "[",
        "]" to "]",
        "\\" to "\\",
        "\uFF31" to "Q",
        "\uFF37" to "W",
        "\uFF25" to "E",
        "\uFF32" to "R",
        "\uFF34" to "T",
        "\uFF39" to "Y",
        "\uFF35" to "U",
        "\uFF29" to "I",
        "\uFF2F" to "O",
        "\uFF30" to "P",
        "{" to "{",
        "}" to "}",
        "|" to "|",
        "\uFF41" to "a",
        "\uFF53" to "s",
        "\uFF44" to "d",
        "\uFF46" to "f",
        "\uFF47" to "g",
        "\uFF48" to "h",
        "\uFF4A" to "j",
        "\uFF4B" to "k",
        "\uFF4C" to "l",
        "\uFF1B" to ";",
        "\uFF07" to "'",
        "\uFF21" to "A",
        "\uFF33" to "S",
        "\uFF24" to "D",
        "\uFF26" to "F",
        "\uFF27" to "G",
        "\uFF28" to "H",
        "\uFF2A" to "J",
        "\uFF2B" to "K",
        "\uFF2C" to "L",
        "\uFF1A" to ":",
        "\"" to "\"",
        "\uFF5A" to "z",
        "\uFF58" to "x",
        "\uFF43" to "c",
        "\uFF56" to "v",
        "\uFF42" to "b",
        "\uFF4E" to "n",
        "\uFF4D" to "m",
        "\uFF0C" to ",",
        "\uFF0E" to ".",
        "\uFF0F" to "/",
        "\uFF3A" to "Z",
        "\uFF38" to "X",
        "\uFF23" to "C",
        "\uFF36" to "V",
        "\uFF22" to "B",
        "\uFF2E" to "N",
        "\uFF2D" to "M",
        "<" to "<",
        ">" to ">",
        "\uFF1F" to "?"
    )

    /** Opening and closing quote marks. */
    val quoteMarks            = arrayOf("\u275D", "\u275E")

    /** Sets of emoticon variants mapped to the plain emoticon they stand for. */
    val emoticons = mapOf(
        arrayOf("\u0669(\u02D8\u25E1\u02D8)\u06F6", "(\u2022\u25E1\u2022)", "(\u0254\u25D4\u203F\u25D4)\u0254",
            "\u2740\u25D5\u203F\u25D5\u2740", "(\uFF61\u25D5\u203F\u25D5\uFF61)", "\u25CF\u203F\u25CF",
            "\u25D5\u203F\u25D5", "\uD83D\uDE0D", "\u30C4", "(\u273F\u30D8\u1D25\u30D8)",
            "\uD83C\uDF18\u203F\uD83C\uDF18", "(\u3065\uFF61\u25D5\u203F\u203F\u25D5\uFF61)\u3065",
            "(/\u25D4\u25E1\u25D4)/", "s(^\u203F^)-b", "(\u4EBA\u25D5\u203F\u25D5)", "(\u273F\u2579\u25E1\u2579)",
            "\u25D4\u25E1\u25D4") to ":)",
        arrayOf("(^\u25BD^)", "(\u273F^\u25BD^)", "\u1D54\u2323\u1D54", "\u1D54\u1D25\u1D54",
            "(\u2267\u25E1\u2266)", "^\u3145^", "^\u3142^", "(\u2312\u203F\u2312)", "\u25E0\u25E1\u25E0",
            "\u2040\u203F\u2040", "") to "^^",
        arrayOf(":\u00DE", "") to ":p",
        arrayOf("(\uFF89\u25D5\u30EE\u25D5)\uFF89*:\uFF65\uFF9F\u2727",
            "(\u273F\u25D5\u15DC\u25D5)\u2501\u266B.*\uFF65\uFF61\uFF9F", "\u1555(\u141B)\u1557") to ":D",
        arrayOf("\u2661", "\u2764", "\u2665", "\u2765", "\uD83D\uDC98", "\uD83D\uDC99", "\uD83D\uDC97",
            "\uD83D\uDC96", "\uD83D\uDC95", "\uD83D\uDC93", "\uD83D\uDC9E", "\uD83D\uDC9D", "\uD83D\uDC9F") to "<3",
        arrayOf("\uD83D\uDC4D", "\uD83D\uDC4C") to "(y)"
    )

    // ---- Flower emoji ------------------------------------------------------------

    val flowerEmoji = arrayOf(
        "\u2741", "\uD83C\uDF3A", "\u2740", "\uD83D\uDCAE", "\uD83C\uDFF5", "\uD83C\uDF38",
        "\u262F", "\uD83D\uDE0D", "\u2661", "\uD83C\uDF69", "\uD83C\uDF6C", "\uD83D\uDC99", "\uD83C\uDF1E",
        "\uD83D\uDC8D", "\uD83C\uDF6A", "\u2764", "\uD83D\uDC97", "\uD83C\uDF51", "\uD83D\uDC9E"
    )

    // ---- Sweet / food emoji ------------------------------------------------------

    val sweetEmoji  = arrayOf(
        "\uD83C\uDF6C", "\uD83C\uDF6D", "\uD83C\uDF52", "\uD83C\uDF4E", "\uD83C\uDF49",
        "\uD83C\uDF47", "\uD83C\uDF53", "\uD83C\uDF4C", "\uD83C\uDF51", "\uD83C\uDF70", "\uD83C\uDF82",
        "\uD83C\uDF69", "\uD83C\uDF6A", "\uD83C\uDF67", "\uD83C\uDF66", "\uD83C\uDF6B", "\uD83C\uDF61"
    )

    // ---- Space / sparkle symbols -------------------------------------------------

    val sparkleSymbols = arrayOf(
        "\u269B", "\uD83C\uDF0C", "\uD83C\uDF20", "*", ":", "\uFF61", "\uFF65\uFF9F", "\u2727",
        "\u272E", "\u2605", "\u2729", "\u22C6", ".", "\u00B0", "`", "\u2734", "\uFF61", "\u2734", "\u22C6",
        "\u2733", "\u2736", "\u2737", "\u2748"
    )

    // ---- Animal emoji ------------------------------------------------------------

    val animalEmoji = arrayOf(
        "\uD83D\uDC2F", "\uD83D\uDC0E", "\uD83D\uDC16", "\uD83D\uDC37", "\uD83D\uDC0F",
        "\uD83D\uDC11", "\uD83D\uDC10", "\uD83D\uDC2B", "\uD83D\uDC18", "\uD83D\uDC2D", "\uD83D\uDC01",
        "\uD83D\uDC00", "\uD83D\uDC39", "\uD83D\uDC30", "\uD83D\uDC07", "\uD83D\uDC3F", "\uD83D\uDC3B",
        "\uD83D\uDC28", "\uD83D\uDC3C", "\uD83D\uDC3E", "\uD83D\uDC14", "\uD83D\uDC13", "\uD83D\uDC23",
        "\uD83D\uDC24", "\uD83D\uDC25", "\uD83D\uDC26", "\uD83D\uDC27", "\uD83D\uDD4A", "\uD83D\uDC38",
        "\uD83D\uDC22", "\uD83D\uDC33", "\uD83D\uDC0B", "\uD83D\uDC2C", "\uD83D\uDC1F", "\uD83D\uDC20",
        "\uD83D\uDC21", "\uD83D\uDC19", "\uD83D\uDC1A", "\uD83D\uDC0C", "\uD83D\uDC1E"
    )


    // ──────────────────────────────────────────────────────────────────────────
    // Decorations
    // ──────────────────────────────────────────────────────────────────────────
    val decorations = arrayOf(
        "•?((¯°·._.• ", "ıllıllı ", "¸,ø¤º°`°º¤ø,¸¸,ø¤º° ", "°°°·.°·..·°¯°·._.· ",
        "•´¯`•. ", "×º°”˜`”°º× ", "•]••´º´•» ", "]|I{•------» ",
        "§.•´¨'°÷•..× ", "•°¯`•• ", "(¯`·.¸¸.·´¯`·.¸¸.-> ", "*´¯`*.¸¸.*´¯`* ",
        "(¯`·.¸¸.-> °º ", "°·.¸.·°¯°·.¸.·°¯°·.¸.-> ", "•._.••´¯``•.¸¸.•` ", "¸„.-•~¹°”ˆ˜¨ ",
        "(¯´•._.• ", "••¤(`×", "•´¯`•» ", "`•.,¸¸,.•´¯ ", "¸,ø¤º°`°º¤ø,¸ ", ".o0×X×0o. ", ",-*'^'~*-.,_,.-*~ ", "`•.¸¸.•´´¯`••._.• ",
        "—(••÷", "¤¸¸.•´¯`•¸¸.•..>> ", "••.•´¯`•.•• ", ".•°¤*(¯`★´¯)*¤° ", "๑۞๑,¸¸,ø¤º°`°๑۩ ", "-漫~*'¨¯¨'*·舞~ ", "★·.·´¯`·.·★ ", "▁ ▂ ▄ ▅ ▆ ▇ █ ", "▀▄▀▄▀▄ ", "▌│█║▌║▌║ "
    )

    /**
     * The functions here take all input as arguments and read no instance state, so they are
     * called on BraleRex itself without creating an instance.
     */
    companion object {
        // ──────────────────────────────────────────────────────────────────────────
        // translateChars
        // ──────────────────────────────────────────────────────────────────────────
        // Replaces each character by its styled glyph in map (keyed glyph -> plain, so it is
        // turned round first), trying the lowercase form when the character itself has none,
        // and keeping it otherwise.
        fun translateChars(s: String, map: Map<String, String>): String {
            // associate keeps the last pair when two glyphs stand for the same plain character, so
            // the glyph written later in the table wins. The parameter name is shadowed here, so
            // the lines below see only the turned-round map.
            val map = map.entries.associate { (glyph, plain) -> plain to glyph }
            // An empty s skips the loop and returns this empty string unchanged.
            var result = ""
            // This loop also works on UTF-16 units. The turned-round keys are plain one-unit
            // characters, while unmatched surrogate halves are appended one after another, which
            // keeps the pair intact.
            for (i in s.indices) {
                val char = s[i]
                when {
                    // The exact unit is tried first. A capital that has its own entry, such as A
                    // in fifthCharTable where A stands for A, is therefore matched here and never
                    // reaches the lowercase branch.
                    map.get(char.toString()) != null -> {
                        result += map.get(char.toString())
                    }

                    (map.get(char.toString().lowercase()) != null) -> {
                        // Reached only when the exact unit has no entry. Kotlin's lowercase() is
                        // locale-independent, so 'I' always looks for "i". Example with
                        // smallCapsStyleMap, whose plain values are all lowercase: 'Q' misses,
                        // then "q" finds the glyph stored for q.
                        result += map.get(char.toString().lowercase()).toString()
                    }

                    else -> {
                        // Units with no entry under either form, such as spaces or punctuation in
                        // most tables, are copied, so the output keeps the input's layout and
                        // length in units wherever nothing matched.
                        result += char
                    }
                }
            }
            return result
        }

        // ──────────────────────────────────────────────────────────────────────────
        // normalizeBraleRex
        // ──────────────────────────────────────────────────────────────────────────
        // Swaps every character that has styled variants for one of them;
        // characters without variants are kept as they are.
        fun normalizeBraleRex(s: String): String {
            // Works on UTF-16 units by index. Each unit is looked up by its lowercase form in the
            // variant table below, and pickRandom draws one variant, so A and a share one list and
            // two calls on the same text can differ. A unit with no list, including each half of a
            // surrogate pair, is kept as it is. An empty s maps over an empty range and yields an
            // empty string.
            return (0 until s.length).map { index ->
                s[index].toString().let {
                    // Keys are plain lowercase letters, digits and a few symbols. A list may name
                    // the same variant more than once, which makes it likelier to be drawn. For
                    // example, α appears twice in the list for a, and в three times in the list
                    // for b.
                    mapOf(
                        Pair(
                            "&", listOf("⅋")
                        ),
                        Pair(
                            "%",
                            listOf("⅍", "℀", "℁", "℆", "℅")
                        ),
                        Pair(
                            "0",
                            listOf("０", "Ѳ", "ʘ")
                        ),
                        Pair(
                            "1",
                            listOf("➀", "❶", "１")
                        ),
                        Pair(
                            "2",
                            listOf("２", "❷", "➁")
                        ),
                        Pair(
                            "3",
                            listOf("３", "❸", "➂")
                        ),
                        Pair(
                            "4",
                            listOf("４", "❹", "➃")
                        ),
                        Pair(
                            "5",
                            listOf("❺", "➄", "５")
                        ),
                        Pair(
                            "6",
                            listOf("６", "❻", "➅")
                        ),
                        Pair(
                            "7",
                            listOf("７", "❼", "➆")
                        ),
                        Pair(
                            "8",
                            listOf("８", "➇", "❽")
                        ),
                        Pair(
                            "9",
                            listOf("➈", "❾", "９")
                        ),
                        Pair(
                            "<",
                            listOf(
                                "≼", "≺", "≪", "☾", "≾", "⋜", "⋞", "⋐", "⊂", "⊏", "⊑", "《", "＜", "❮", "❰", "⫷"
                            )
                        ),
                        Pair(
                            ">", listOf("☽≫≻≽≿⋝⋟⋑⊃⊐⊒⫸》＞❯❱")
                        ),
                        Pair(
                            "[",
                            listOf("【〖〘〚［")
                        ),
                        Pair(
                            "]",
                            listOf("】〗〙〛］")
                        ),
                        Pair(
                            "*", listOf(
                                "✨✩✪✫✬✭✮✯✰✦✱✲✳✴✵✶✷֍֎✸✹✺✻✼✽✾✿❀❁❂❃❄★☆＊"
                            )
                        ),
                        Pair(
                            "a",
                            listOf(
                                "Ⓐ",
                                "ⓐ",
                                "α",
                                "Ａ",
                                "ａ",
                                "ᗩ",
                                "卂",
                                "Δ",
                                "ค",
                                "α",
                                "ά",
                                "Ã",
                                "𝔞",
                                "𝓪",
                                "𝒶",
                                "𝓐",
                                "𝐀",
                                "𝐚",
                                "𝔸",
                                "𝕒",
                                "ᵃ"
                            )
                        ),
                        Pair(
                            "b",
                            listOf(
                                "Ⓑ",
                                "ⓑ",
                                "в",
                                "Ｂ",
                                "乃",
                                "ｂ",
                                "ᗷ",
                                "β",
                                "๒",
                                "в",
                                "в",
                                "β",
                                "𝔟",
                                "𝓫",
                                "𝒷",
                                "𝓑",
                                "𝐁",
                                "𝐛",
                                "𝔹",
                                "𝕓",
                                "ᵇ"
                            )
                        ),
                        Pair(
                            "c",
                            listOf(
                                "Ⓒ",
                                "ⓒ",
                                "匚",
                                "¢",
                                "Ｃ",
                                "ｃ",
                                "ᑕ",
                                "Ć",
                                "ς",
                                "c",
                                "ς",
                                "Č",
                                "℃",
                                "𝔠",
                                "𝓬",
                                "𝒸",
                                "𝓒",
                                "𝐂",
                                "𝐜",
                                "ℂ",
                                "𝕔",
                                "ᶜ"
                            )
                        ),
                        Pair(
                            "d",
                            listOf(
                                "Ⓓ",
                                "ⓓ",
                                "∂",
                                "Ｄ",
                                "ｄ",
                                "ᗪ",
                                "Đ",
                                "๔",
                                "∂",
                                "đ",
                                "Ď",
                                "𝔡",
                                "𝓭",
                                "𝒹",
                                "𝓓",
                                "𝐃",
                                "ᗪ",
                                "𝐝",
                                "𝔻",
                                "𝕕",
                                "ᵈ"
                            )
                        ),
                        Pair(
                            "e",
                            listOf(
                                "Ⓔ",
                                "乇",
                                "ⓔ",
                                "є",
                                "Ｅ",
                                "ｅ",
                                "ᗴ",
                                "€",
                                "є",
                                "ε",
                                "έ",
                                "Ẹ",
                                "𝔢",
                                "𝒆",
                                "𝑒",
                                "𝓔",
                                "𝐄",
                                "𝐞",
                                "𝔼",
                                "𝕖",
                                "ᵉ"
                            )
                        ),
                        Pair(
                            "f",
                            listOf(
                                "Ⓕ", "ⓕ", "ƒ", "Ｆ", "ｆ", "千", "ᖴ", "ℱ", "Ŧ", "ғ", "ғ", "Ƒ", "𝔣", "𝒇", "𝒻", "𝓕", "𝐅", "𝐟", "𝔽", "𝕗", "ᶠ"
                            )
                        ),
                        Pair(
                            "g",
                            listOf(
                                "Ⓖ",
                                "ⓖ",
                                "ق",
                                "g",
                                "Ｇ",
                                "ｇ",
                                "Ǥ",
                                "Ꮆ",
                                "ﻮ",
                                "g",
                                "ģ",
                                "Ğ",
                                "𝔤",
                                "𝓰",
                                "𝑔",
                                "𝓖",
                                "𝐆",
                                "𝐠",
                                "𝔾",
                                "𝕘",
                                "ᵍ",
                                "Ꮆ"
                            )
                        ),
                        Pair(
                            "h",
                            listOf(
                                "Ⓗ",
                                "卄",
                                "ⓗ",
                                "н",
                                "Ｈ",
                                "ｈ",
                                "ᕼ",
                                "Ħ",
                                "ђ",
                                "н",
                                "ħ",
                                "Ĥ",
                                "𝔥",
                                "𝓱",
                                "𝒽",
                                "𝓗",
                                "𝐇",
                                "𝐡",
                                "ℍ",
                                "𝕙",
                                "ʰ"
                            )
                        ),
                        Pair(
                            "i",
                            listOf(
                                "Ⓘ",
                                "ⓘ",
                                "ι",
                                "Ｉ",
                                "ｉ",
                                "Ꭵ",
                                "丨",
                                "Ɨ",
                                "เ",
                                "ι",
                                "ί",
                                "Į",
                                "𝔦",
                                "𝓲",
                                "𝒾",
                                "𝓘",
                                "𝐈",
                                "𝐢",
                                "𝕀",
                                "𝕚",
                                "ᶤ"
                            )
                        ),
                        Pair(
                            "j",
                            listOf(
                                "Ⓙ",
                                "ⓙ",
                                "נ",
                                "Ｊ",
                                "ڶ",
                                "ｊ",
                                "ᒎ",
                                "Ĵ",
                                "ן",
                                "נ",
                                "ј",
                                "Ĵ",
                                "𝔧",
                                "𝓳",
                                "𝒿",
                                "𝓙",
                                "𝐉",
                                "𝐣",
                                "𝕁",
                                "𝕛",
                                "ʲ"
                            )
                        ),
                        Pair(
                            "k",
                            listOf(
                                "Ⓚ",
                                "ⓚ",
                                "к",
                                "Ｋ",
                                "ｋ",
                                "ᛕ",
                                "Ҝ",
                                "к",
                                "к",
                                "ķ",
                                "Ќ",
                                "𝔨",
                                "𝓴",
                                "𝓀",
                                "𝓚",
                                "𝐊",
                                "𝐤",
                                "𝕂",
                                "𝕜",
                                "ᵏ",
                                "Ҝ"
                            )
                        ),
                        Pair(
                            "l",
                            listOf(
                                "Ⓛ",
                                "ⓛ",
                                "ℓ",
                                "ㄥ",
                                "Ｌ",
                                "ｌ",
                                "ᒪ",
                                "Ł",
                                "l",
                                "ℓ",
                                "Ļ",
                                "Ĺ",
                                "𝔩",
                                "𝓵",
                                "𝓁",
                                "𝓛",
                                "𝐋",
                                "𝐥",
                                "𝕃",
                                "𝕝",
                                "ˡ"
                            )
                        ),
                        Pair(
                            "m",
                            listOf(
                                "Ⓜ",
                                "ⓜ",
                                "м",
                                "Ｍ",
                                "ｍ",
                                "ᗰ",
                                "Μ",
                                "๓",
                                "м",
                                "м",
                                "ϻ",
                                "𝔪",
                                "𝓶",
                                "𝓂",
                                "𝓜",
                                "𝐌",
                                "𝐦",
                                "𝕄",
                                "𝕞",
                                "ᵐ",
                                "爪"
                            )
                        ),
                        Pair(
                            "n",
                            listOf(
                                "Ⓝ",
                                "几",
                                "ⓝ",
                                "η",
                                "Ｎ",
                                "ｎ",
                                "ᑎ",
                                "Ň",
                                "ภ",
                                "η",
                                "ή",
                                "Ň",
                                "𝔫",
                                "𝓷",
                                "𝓃",
                                "𝓝",
                                "𝐍",
                                "𝐧",
                                "ℕ",
                                "𝕟",
                                "ᶰ"
                            )
                        ),
                        Pair(
                            "o",
                            listOf(
                                "Ⓞ",
                                "ㄖ",
                                "ⓞ",
                                "σ",
                                "Ｏ",
                                "ｏ",
                                "ᗝ",
                                "Ø",
                                "๏",
                                "σ",
                                "ό",
                                "Ỗ",
                                "𝔬",
                                "𝓸",
                                "𝑜",
                                "𝓞",
                                "𝐎",
                                "𝐨",
                                "𝕆",
                                "𝕠",
                                "ᵒ"
                            )
                        ),
                        Pair(
                            "p",
                            listOf(
                                "Ⓟ",
                                "ⓟ",
                                "ρ",
                                "Ｐ",
                                "ｐ",
                                "卩",
                                "ᑭ",
                                "Ƥ",
                                "ק",
                                "ρ",
                                "ρ",
                                "Ƥ",
                                "𝔭",
                                "𝓹",
                                "𝓅",
                                "𝓟",
                                "𝐏",
                                "𝐩",
                                "ℙ",
                                "𝕡",
                                "ᵖ"
                            )
                        ),
                        Pair(
                            "q",
                            listOf(
                                "Ⓠ",
                                "ⓠ",
                                "q",
                                "Ｑ",
                                "ｑ",
                                "Ɋ",
                                "Ω",
                                "ợ",
                                "q",
                                "q",
                                "Ǫ",
                                "𝔮",
                                "𝓺",
                                "𝓆",
                                "𝓠",
                                "𝐐",
                                "𝐪",
                                "ℚ",
                                "𝕢",
                                "ᵠ"
                            )
                        ),
                        Pair(
                            "r",
                            listOf(
                                "Ⓡ",
                                "ⓡ",
                                "я",
                                "尺",
                                "Ｒ",
                                "ｒ",
                                "ᖇ",
                                "Ř",
                                "г",
                                "я",
                                "ŕ",
                                "Ř",
                                "𝔯",
                                "𝓻",
                                "𝓇",
                                "𝓡",
                                "𝐑",
                                "𝐫",
                                "ℝ",
                                "𝕣",
                                "ʳ"
                            )
                        ),
                        Pair(
                            "s",
                            listOf(
                                "Ⓢ",
                                "ⓢ",
                                "ѕ",
                                "Ｓ",
                                "丂",
                                "ｓ",
                                "ᔕ",
                                "Ş",
                                "ร",
                                "s",
                                "ş",
                                "Ŝ",
                                "𝔰",
                                "𝓼",
                                "𝓈",
                                "𝓢",
                                "𝐒",
                                "𝐬",
                                "𝕊",
                                "𝕤",
                                "ˢ"
                            )
                        ),
                        Pair(
                            "t",
                            listOf(
                                "Ⓣ",
                                "ⓣ",
                                "т",
                                "Ｔ",
                                "ｔ",
                                "丅",
                                "Ŧ",
                                "t",
                                "т",
                                "ţ",
                                "Ť",
                                "𝔱",
                                "𝓽",
                                "𝓉",
                                "𝓣",
                                "𝐓",
                                "𝐭",
                                "𝕋",
                                "𝕥",
                                "ᵗ"
                            )
                        ),
                        Pair(
                            "u",
                            listOf(
                                "Ⓤ",
                                "ⓤ",
                                "υ",
                                "Ｕ",
                                "ｕ",
                                "ᑌ",
                                "Ữ",
                                "ย",
                                "υ",
                                "ù",
                                "Ǘ",
                                "𝔲",
                                "𝓾",
                                "𝓊",
                                "𝓤",
                                "𝐔",
                                "𝐮",
                                "𝕌",
                                "𝕦",
                                "ᵘ"
                            )
                        ),
                        Pair(
                            "v",
                            listOf(
                                "Ⓥ",
                                "ⓥ",
                                "ν",
                                "Ｖ",
                                "ｖ",
                                "ᐯ",
                                "V",
                                "ש",
                                "v",
                                "ν",
                                "Ѷ",
                                "𝔳",
                                "𝓿",
                                "𝓋",
                                "𝓥",
                                "𝐕",
                                "𝐯",
                                "𝕍",
                                "𝕧",
                                "ᵛ"
                            )
                        ),
                        Pair(
                            "w",
                            listOf(
                                "Ⓦ",
                                "ⓦ",
                                "ω",
                                "Ｗ",
                                "ｗ",
                                "ᗯ",
                                "Ŵ",
                                "ฬ",
                                "ω",
                                "ώ",
                                "Ŵ",
                                "𝔴",
                                "𝔀",
                                "𝓌",
                                "𝓦",
                                "𝐖",
                                "𝐰",
                                "𝕎",
                                "𝕨",
                                "ʷ",
                                "山"
                            )
                        ),
                        Pair(
                            "x",
                            listOf(
                                "Ⓧ",
                                "ⓧ",
                                "χ",
                                "Ｘ",
                                "乂",
                                "ｘ",
                                "᙭",
                                "Ж",
                                "א",
                                "x",
                                "x",
                                "Ж",
                                "𝔵",
                                "𝔁",
                                "𝓍",
                                "𝓧",
                                "𝐗",
                                "𝐱",
                                "𝕏",
                                "𝕩",
                                "ˣ"
                            )
                        ),
                        Pair(
                            "y",
                            listOf(
                                "Ⓨ",
                                "ㄚ",
                                "ⓨ",
                                "у",
                                "Ｙ",
                                "ｙ",
                                "Ƴ",
                                "¥",
                                "ץ",
                                "ү",
                                "ч",
                                "Ў",
                                "𝔶",
                                "𝔂",
                                "𝓎",
                                "𝓨",
                                "𝐘",
                                "𝐲",
                                "𝕐",
                                "𝕪",
                                "ʸ"
                            )
                        ),
                        Pair(
                            "z",
                            listOf(
                                "Ⓩ",
                                "ⓩ",
                                "z",
                                "乙",
                                "Ｚ",
                                "ｚ",
                                "Ƶ",
                                "Ž",
                                "z",
                                "z",
                                "ž",
                                "Ż",
                                "𝔷",
                                "𝔃",
                                "𝓏",
                                "𝓩",
                                "𝐙",
                                "𝐳",
                                "ℤ",
                                "𝕫",
                                "ᶻ"
                            )
                        )
                    )
                }.let {
                    // Looks up the lowercase form of the original unit, not of the map it was
                    // built from. Example: 'K' becomes "k", so one of the 21 entries listed for k
                    // is drawn.
                    it[s[index].toString().lowercase()]
                }?.toTypedArray()?.let {
                    // toTypedArray gives the Array that pickRandom takes. None of the lists is
                    // empty, so pickRandom's throw on an empty array cannot happen here. When the
                    // lookup finds no key, the elvis below supplies the original unit instead.
                    pickRandom(
                        it
                    )
                } ?: s[index].toString()
            }.joinToString("")
        }


        /** Maps ASCII digits and letters to their mathematical script counterparts. */
        fun toScriptText(s: String): String {
            // Each pair is a Char key with a String value. The map built below is therefore keyed
            // by Char and is looked up with each UTF-16 unit of the input directly, with no string
            // conversion and no lowercase fallback.
            val digit0 = '0' to "\uD835\uDFE2"
            val digit1 = '1' to "\uD835\uDFE3"
            val digit2 = '2' to "\uD835\uDFE4"
            val digit3 = '3' to "\uD835\uDFE5"
            val digit4 = '4' to "\uD835\uDFE6"
            val digit5 = '5' to "\uD835\uDFE7"
            val digit6 = '6' to "\uD835\uDFE8"
            val digit7 = '7' to "\uD835\uDFE9"
            val digit8 = '8' to "\uD835\uDFEA"
            val digit9 = '9' to "\uD835\uDFEB"
            // Lowercase letters get entries of their own; nothing in this method changes case, so
            // a and A are looked up independently.
            val lowerA = 'a' to "\uD835\uDCB6"
            val lowerB = 'b' to "\uD835\uDCB7"
            val lowerC = 'c' to "\uD835\uDCB8"
            val lowerD = 'd' to "\uD835\uDCB9"
            val lowerE = 'e' to "\uD835\uDC52"
            val lowerF = 'f' to "\uD835\uDCBB"
            val lowerG = 'g' to "\uD835\uDC54"
            val lowerH = 'h' to "\uD835\uDCBD"
            val lowerI = 'i' to "\uD835\uDCBE"
            val lowerJ = 'j' to "\uD835\uDCBF"
            val lowerK = 'k' to "\uD835\uDCC0"
            val lowerL = 'l' to "\uD835\uDCC1"
            val lowerM = 'm' to "\uD835\uDCC2"
            val lowerN = 'n' to "\uD835\uDCC3"
            val lowerO = 'o' to "\uD835\uDC5C"
            val lowerP = 'p' to "\uD835\uDCC5"
            val lowerQ = 'q' to "\uD835\uDCC6"
            val lowerR = 'r' to "\uD835\uDCC7"
            val lowerS = 's' to "\uD835\uDCC8"
            val lowerT = 't' to "\uD835\uDCC9"
            val lowerU = 'u' to "\uD835\uDCCA"
            val lowerV = 'v' to "\uD835\uDCCB"
            val lowerW = 'w' to "\uD835\uDCCC"
            val lowerX = 'x' to "\uD835\uDCCD"
            val lowerY = 'y' to "\uD835\uDCCE"
            val lowerZ = 'z' to "\uD835\uDCCF"
            // Uppercase entries are separate from the lowercase ones above. An input capital is
            // replaced only through its own entry here, never through its lowercase form as in
            // translateChars.
            val upperA = 'A' to "\uD835\uDC9C"
            val upperB = 'B' to "\uD835\uDC35"
            val upperC = 'C' to "\uD835\uDC9E"
            val upperD = 'D' to "\uD835\uDC9F"
            val upperE = 'E' to "\uD835\uDC38"
            val upperF = 'F' to "\uD835\uDC39"
            val upperG = 'G' to "\uD835\uDCA2"
            val upperH = 'H' to "\uD835\uDC3B"
            val upperI = 'I' to "\uD835\uDC3C"
            val upperJ = 'J' to "\uD835\uDCA5"
            val upperK = 'K' to "\uD835\uDCA6"
            val upperL = 'L' to "\uD835\uDC3F"
            val upperM = 'M' to "\uD835\uDC40"
            val upperN = 'N' to "\uD835\uDCA9"
            val upperO = 'O' to "\uD835\uDCAA"
            val upperP = 'P' to "\uD835\uDCAB"
            val upperQ = 'Q' to "\uD835\uDCAC"
            val upperR = 'R' to "\uD835\uDC45"
            val upperS = 'S' to "\uD835\uDCAE"
            val upperT = 'T' to "\uD835\uDCAF"
            val upperU = 'U' to "\uD835\uDCB0"
            val upperV = 'V' to "\uD835\uDCB1"
            val upperW = 'W' to "\uD835\uDCB2"
            val upperX = 'X' to "\uD835\uDCB3"
            val upperY = 'Y' to "\uD835\uDCB4"
            val upperZ = 'Z' to "\uD835\uDCB5"

            // Every plain character appears once as a key, so no pair is overwritten. The map is
            // built anew on each call, including the many calls that decorateText makes through
            // replaceExclamations.
            val fancyMap = mapOf(digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, lowerA, lowerB, lowerC, lowerD, lowerE, lowerF, lowerG, lowerH, lowerI, lowerJ, lowerK, lowerL, lowerM, lowerN, lowerO, lowerP, lowerQ, lowerR, lowerS, lowerT, lowerU, lowerV, lowerW, lowerX, lowerY, lowerZ, upperA, upperB, upperC, upperD, upperE, upperF, upperG, upperH, upperI, upperJ, upperK, upperL, upperM, upperN, upperO, upperP, upperQ, upperR, upperS, upperT, upperU, upperV, upperW, upperX, upperY, upperZ)

            // Despite the name, toCharArray yields UTF-16 units, not code points. A supplementary
            // character in s arrives as two halves; neither is a key, so both are appended
            // unchanged and in order.
            val codePoints = s.toCharArray()
            // The replacements are surrogate pairs, so they are appended whole.
            val result = StringBuilder()
            for (ch in codePoints) {
                // Example: for "Hi 2" the loop looks up 'H', 'i', ' ' and '2'. The space has no
                // key and is appended as it is; the other three are replaced by their paired
                // strings.
                val fancy = fancyMap[ch]
                if (fancy != null) {
                    result.append(fancy)
                } else {
                    result.append(ch)
                }
            }
            // An empty s yields an empty string. Otherwise each unit contributes either its paired
            // string or itself, in input order.
            return result.toString()
        }

        // The pool that randomEmojiPair draws from. It mixes surrogate-pair emoji with single BMP
        // symbols, and some entries repeat. ✌ is listed twice, for example, so each draw is twice
        // as likely to give it as an entry listed once.
        private val EMOJI_PAIRS: Array<String> = arrayOf("\uD83D\uDC19", "\uD83D\uDC09", "\uD83D\uDC0A", "\uD83D\uDC12", "\uD83D\uDC1D", "\uD83D\uDC1C", "\uD83D\uDC1A", "\uD83D\uDC32", "\uD83D\uDC33", "\uD83D\uDC38", "\uD83D\uDC51", "\uD83D\uDC79", "\uD83D\uDC7A", "\uD83D\uDC64", "\uD83D\uDCB2", "\uD83D\uDCA3", "\uD83D\uDC99", "\uD83D\uDC9A", "\uD83D\uDC9B", "\uD83D\uDC9C", "\uD83D\uDC9D", "\uD83D\uDC97", "\uD83D\uDC98", "\uD83D\uDC9E", "\uD83D\uDC94", "\uD83D\uDCA5", "\uD83D\uDC2F", "\uD83D\uDC3C", "\uD83D\uDC3B", "\uD83D\uDC3A", "\uD83D\uDC4C", "\uD83D\uDC0D", "\uD83D\uDC27", "\uD83D\uDC1F", "\uD83D\uDC20", "\uD83D\uDC28", "\uD83C\uDFAF", "\uD83C\uDFC6", "\uD83C\uDF81", "\uD83C\uDF80", "\uD83C\uDF89", "\uD83C\uDF88", "\uD83C\uDF6E", "\uD83C\uDF6D", "\uD83C\uDF6C", "\uD83C\uDF6B", "\uD83C\uDF6A", "\uD83C\uDF67", "\uD83C\uDF37", "\uD83C\uDF53", "\uD83D\uDE3A", "\uD83D\uDE3E", "✎", "\uD83D\uDE0E", "\uD83D\uDE1D", "\uD83D\uDE02", "\uD83D\uDE08", "\uD83D\uDE21", "\uD83D\uDE32", "\uD83D\uDE33", "\uD83C\uDF54", "\uD83C\uDF5F", "\uD83C\uDF69", "\uD83C\uDF83", "\uD83C\uDF84", "\uD83C\uDF85", "\uD83D\uDC23", "\uD83D\uDC24", "\uD83D\uDC4D", "\uD83D\uDC4A", "\uD83D\uDC7B", "\uD83D\uDC7D", "\uD83D\uDC6E", "\uD83D\uDC8E", "\uD83D\uDC8B", "\uD83D\uDC63", "\uD83D\uDC80", "\uD83D\uDCA2", "\uD83D\uDD25", "♔", "♕", "♖", "♗", "♘", "♙", "♚", "♛", "♜", "♝", "♞", "♟", "♠", "♡", "♢", "♣", "♤", "♥", "♦", "♧", "♨", "♩", "♪", "♬", "★", "☆", "☺", "☹", "☯", "☮", "☢", "☠", "☟", "☞", "☝", "☜", "✌", "✋", "✊", "⛵", "ൠ", "✌", "ඏ")

        /** Two random symbols joined together. */
        fun randomEmojiPair(): String {
            // Two independent draws, so both halves can be the same symbol. Despite the name
            // indices, the list holds the drawn strings themselves.
            val indices = (0 until 2).map { pickRandom(EMOJI_PAIRS) }
            // Joined with nothing in between, so the pair reads as one run of two symbols.
            return indices.joinToString("")
        }

        /** A random element of [ss], or "" when [ss] is null; throws when [ss] is empty. */
        fun pickRandom(ss: Array<String>?): String {
            // Array.random draws with Kotlin's default Random, so each call is independent of
            // earlier ones.
            return ss?.random() ?: ""
        }

        // Blank input gives "" rather than emoji around nothing. Otherwise the untrimmed s is
        // normalized, so leading and trailing spaces stay inside the two-space gaps. Example: "hi"
        // gives an emoji pair, two spaces, random variants of h and i, two spaces and another
        // pair.
        fun decorate(s: String): String {
            if (s.trim().toString().isEmpty()) {
                return ""
            }
            // randomEmojiPair is called twice, so the left and right ends are drawn separately and
            // can differ. Each separator is two ASCII spaces.
            return randomEmojiPair() + "  " + normalizeBraleRex(s) + "  " + randomEmojiPair()
        }
    }


    // Builds the list of styled variants of the given text.
    fun generateVariants(input: String): ArrayList<Name> {

        // trim drops surrounding whitespace first, so an all-space input counts as empty and
        // yields an empty list. Inner spaces are kept and reach every transform below.
        val text: String = input.trim()

        // The order of the add calls fixes the order of the returned list. For non-blank text, 76
        // names are added in all.
        val names = ArrayList<Name>()

        if (text.length > 0) {
            // The first ten entries each run the whole text through one table or helper.
            // translateChars builds a new turned-round map on every call, so no state carries from
            // one entry to the next.
            names.add(Name(translateChars(text, frakturMap)))
            names.add(Name(translateChars(text, frakturLetters)))
            names.add(Name(translateChars(text, scriptAlphabetMap)))
            // decorate is the companion function, so this entry is random: new emoji pairs and new
            // per-character variants on every call.
            names.add(Name(decorate(text)))
            names.add(Name(translateChars(text, boldScriptMap)))
            // toScriptText uses its own built-in table keyed by Char and has no lowercase
            // fallback, unlike the translateChars calls around it.
            names.add(Name(toScriptText(text)))
            names.add(Name(translateChars(text, boldAlphabetMap)))
            names.add(Name(translateChars(text, doubleStruckLetters)))
            // This is fullwidthMap, the table without a space entry, so spaces stay ASCII here.
            // The vaporwave entry below uses fullWidthMap instead, which widens spaces too.
            names.add(Name(translateChars(text, fullwidthMap)))
            // decorateText draws its decorations at random, so this entry changes from call to
            // call.
            names.add(Name(decorateText(text)))

            val secondTable = ReplacementTable(2)
            // Each input unit is looked up directly as a key of ReplacementTable's chars map,
            // without turning it round; a unit with no entry is kept.
            names.add(Name(text.map { secondTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            // Upside-down text: the table is made to work both ways, then the result is reversed
            val upsideDownMap = ConcurrentHashMap(mapOf(
                "a" to "\u0250", "b" to "q", "c" to "\u0254",
                "d" to "p", "e" to "\u01dd", "f" to "\u025f",
                "g" to "\u0253", "h" to "\u0265", "i" to "\u0131",
                "j" to "\u027e", "k" to "\u029e", "l" to "l",
                "m" to "\u026f", "n" to "u", "r" to "\u0279",
                "t" to "\u0287", "v" to "\u028c", "w" to "\u028d",
                "y" to "\u028e", "A" to "\u2200", "B" to "\u1660",
                "C" to "\u0186", "D" to "\u15e1", "E" to "\u018e",
                "F" to "\u2132", "G" to "\u2141", "J" to "\u017f",
                "K" to "\u22ca", "L" to "\u02e5", "M" to "W",
                "P" to "\u0500", "Q" to "\u038c", "R" to "\u1d1a",
                "T" to "\u22a5", "U" to "\u2229", "V" to "\u039b",
                "Y" to "\u2144", "1" to "\u21c2", "2" to "\u1105",
                "3" to "\u0190", "4" to "\u3123", "5" to "\u078e",
                "6" to "9", "7" to "\u3125", "&" to "\u214b",
                "." to "\u02d9", "\"" to "\u201e", ";" to "\u061b",
                "[" to "]", "(" to ")", "{" to "}", "?" to "\u00bf",
                "!" to "\u00a1", "'" to ",", "<" to ">", "\u203e" to "_",
                "\u00af" to "_", "\u203f" to "\u2040", "\u2045" to "\u2046",
                "\u2234" to "\u2235", "\r" to "\n", "\u00df" to "\u1660",
                "\u0308" to "\u0324", "\u00e4" to "\u0250\u0324",
                "\u00f6" to "o\u0324", "\u00fc" to "n\u0324",
                "\u00c4" to "\u2200\u0324", "\u00d6" to "O\u0324",
                "\u00dc" to "\u2229\u0324", "\u00b4" to " \u0317",
                "\u00e9" to "\u01dd\u0317", "\u00e1" to "\u0250\u0317",
                "\u00f3" to "o\u0317", "\u00fa" to "n\u0317",
                "\u00c9" to "\u018e\u0317", "\u00c1" to "\u2200\u0317",
                "\u00d3" to "O\u0317", "\u00da" to "\u2229\u0317", "`" to " \u0316",
                "\u00e8" to "\u01dd\u0316", "\u00e0" to "\u0250\u0316",
                "\u00f2" to "o\u0316", "\u00f9" to "n\u0316",
                "\u00c8" to "\u018e\u0316", "\u00c0" to "\u2200\u0316",
                "\u00d2" to "O\u0316", "\u00d9" to "\u2229\u0316", "^" to " \u032e",
                "\u00ea" to "\u01dd\u032e", "\u00e2" to "\u0250\u032e",
                "\u00f4" to "o\u032e", "\u00fb" to "n\u032e",
                "\u00ca" to "\u018e\u032e", "\u00c2" to "\u2200\u032e",
                "\u00d4" to "O\u032e", "\u00db" to "\u2229\u032e"
            ))
            // Adds the reverse of every pair while iterating over the keys, so each lookup below
            // works in both directions. ConcurrentHashMap's iterator tolerates insertions during
            // the loop and may or may not reach the keys just added. Where two keys share a value,
            // as ß and B do here, the reverse entry keeps whichever key the loop reached last.
            for (key in upsideDownMap.keys) {
                // The ?: "" only satisfies the nullable return of get: every key comes from the
                // map itself and nothing removes entries, so a value is always present.
                upsideDownMap[upsideDownMap[key] ?: ""] = key
            }
            // text.map yields one string per input unit, so reversed() flips the order of the
            // pieces. Each multi-character replacement keeps its inner order, so a base letter
            // stays ahead of its combining mark. Example: "ab" maps to the glyphs for a and b, and
            // reversing puts b's glyph first.
            names.add(Name(text.map { upsideDownMap[it.toString()] ?: it.toString() }.reversed().joinToString("")))

            val firstTable = ReplacementTable(0)
            // Same direct lookup as the earlier ReplacementTable entry, with ReplacementTable(0):
            // no turning round and no lowercase fallback.
            names.add(Name(text.map { firstTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            val thirdTable = ReplacementTable(1)
            // Same direct lookup again, here with ReplacementTable(1).
            names.add(Name(text.map { thirdTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            // The cast is needed because squaredLetterMap is declared as Any.
            names.add(Name(translateChars(text, squaredLetterMap as Map<String, String>)))

            // Mirrored text: the table is made to work both ways, then the result is reversed
            val mirrorMap = ConcurrentHashMap(mapOf(
                "a" to "\u0252", "b" to "d", "c" to "\u0254",
                "e" to "\u0258", "f" to "\u13b8", "g" to "\u01eb",
                "h" to "\u029c", "j" to "\ua781", "k" to "\u029e",
                "l" to "|", "n" to "\u1d0e", "p" to "q", "r" to "\u027f",
                "s" to "\ua645", "t" to "\u019a", "y" to "\u028f",
                "z" to "\u01b9", "B" to "\u1660", "C" to "\u0186",
                "D" to "\u15e1", "E" to "\u018e", "F" to "\ua7fb",
                "G" to "\u13ae", "J" to "\u10b1", "K" to "\u22ca",
                "L" to "\u2143", "N" to "\u0376", "P" to "\ua7fc",
                "Q" to "\u1ecc", "R" to "\u042f", "S" to "\ua644",
                "Z" to "\u01b8", "1" to "", "2" to "", "3" to "",
                "4" to "", "5" to "", "6" to "", "7" to "",
                "&" to "", ";" to "", "[" to "]", "(" to ")",
                "{" to "}", "?" to "\u2e2e", "<" to ">",
                "\u00e4" to "\u0252\u0308", "\u00df" to "\u1660", "\u00b4" to "`",
                "\u00e9" to "\u0258\u0300", "\u00e1" to "\u0252\u0300",
                "\u00f3" to "\u00f2", "\u00fa" to "\u00f9",
                "\u00c9" to "\u018e\u0300", "\u00c1" to "\u00c0",
                "\u00d3" to "\u00d2", "\u00da" to "\u00d9", "`" to "\u00b4",
                "\u00e8" to "\u0258\u0301", "\u00e0" to "\u0252\u0301",
                "\u00c8" to "\u018e\u0301", "\u00ea" to "\u0258\u0302",
                "\u00e2" to "\u0252\u0302", "\u00ca" to "\u018e\u0302",
                "\u00d8" to "\u1d13", "\u00f8" to "\u1d13"
            ))
            // Same two-way build as the upside-down table: for each pair the reverse is added.
            // Brackets, parentheses, braces and < > therefore swap with their partners whichever
            // side the input uses.
            for (key in mirrorMap.keys) {
                // As above, the elvis only covers the nullable get; each key read here comes from
                // the map.
                mirrorMap[mirrorMap[key] ?: ""] = key
            }
            // Reversed piece by piece, like the upside-down entry, so the mirrored text reads from
            // right to left. A multi-character replacement keeps its base-then-mark order.
            names.add(Name(text.map { mirrorMap[it.toString()] ?: it.toString() }.reversed().joinToString("")))

            // Each char gets one random mark, then a random number of marks from each of the other two sets
            val glitchMarks = CombiningMarks()
            // Collects one stacked word per input unit, in input order.
            val others = StringBuilder()
            for (c in text.indices) {
                // Every unit gets exactly one mark from topMarks first. Each mark is appended
                // after the base unit and stacks on it.
                var word: String = text[c].toString() + glitchMarks.topMarks.random()

                // 100 / 100.0 is 1.0, so this is 15 - r*15 with r from Math.random in [0, 1). The
                // value lies in (0, 15], and toInt truncates it to 0..15. Example: r = 0.4 gives
                // 15 - 6 = 9 middle marks; r = 0 gives 15; r = 0.99 gives 0.15, truncated to 0.
                val extraCount = (15.0 - 100 / 100.0 * (Math.random() * 15.0)).toInt()
                for (j in 0 until extraCount) {
                    word += glitchMarks.middleMarks.random()
                }

                // Same formula with a separate draw, so the number of bottom marks does not depend
                // on the middle count. A unit thus carries between 1 and 31 marks in all.
                val trailingCount = (15.0 - 100 / 100.0 * (Math.random() * 15.0)).toInt()
                for (j in 0 until trailingCount) {
                    word += glitchMarks.bottomMarks.random()
                }

                // The stacked word is added whole, so marks never separate from their base unit.
                others.append(word)
            }
            // One Name holds the whole glitched text; it is different on every call.
            names.add(Name(others.toString()))

            // squaredLetters lists only lowercase plain letters, so capitals reach their glyph
            // through the lowercase fallback in translateChars, and digits are copied.
            names.add(Name(translateChars(text, squaredLetters)))

            // Subscript then superscript, each through its own turned-round table; the five
            // operator symbols are converted as well as digits and letters.
            names.add(Name(translateChars(text, subscriptChars)))
            names.add(Name(translateChars(text, superscriptChars)))

            val circledTable = CircledCharMap()
            // circledEncoder is read with each input unit as a key, directly and without turning
            // round; units with no entry are kept.
            names.add(Name(text.map { circledTable.circledEncoder[it.toString()] ?: it.toString() }.joinToString("")))

            names.add(Name(translateChars(text, thaiLetters)))
            // The explicit this. reads the same property as a bare fifthCharTable would; capitals
            // stay plain because they are identity pairs in that table.
            names.add(Name(translateChars(text, this.fifthCharTable)))

            // smallCapsStyleMap lists only lowercase plain letters, so capitals reach their small
            // capital through the lowercase fallback in translateChars. Example: "Ab" becomes two
            // small capitals, and x maps to itself.
            names.add(Name(translateChars(text, smallCapsStyleMap)))
            // The cast is needed because cherokeeStyleMap is declared as Any.
            names.add(Name(translateChars(text, cherokeeStyleMap as Map<String, String>)))

            // latinExtendedMap, then thaiLookalikeMap; both keep digits as identity pairs.
            names.add(Name(translateChars(text, latinExtendedMap)))
            names.add(Name(translateChars(text, thaiLookalikeMap)))

            // Twelve more table variants in a row. The four casts in this run are needed because
            // those tables are declared as Any; the rest are typed maps and need none.
            names.add(Name(translateChars(text, secondCharTable)))
            names.add(Name(translateChars(text, thirdCharTable)))
            names.add(Name(translateChars(text, fourthCharTable)))
            names.add(Name(translateChars(text, sansBoldLetterMap as Map<String, String>)))
            names.add(Name(translateChars(text, firstCharTable)))
            names.add(Name(translateChars(text, boldDigitLetterMap as Map<String, String>)))
            names.add(Name(translateChars(text, greekCyrillicLetters)))
            names.add(Name(translateChars(text, eighthCharTable)))
            names.add(Name(translateChars(text, seventhCharTable)))
            names.add(Name(translateChars(text, sixthCharTable)))
            names.add(Name(translateChars(text, kanjiStyleMap as Map<String, String>)))
            names.add(Name(translateChars(text, katakanaStyleMap as Map<String, String>)))

            // (\S) captures each non-whitespace code point, and $1 puts it back between the two
            // brackets, so whitespace is left bare. Example: "ab c" becomes a, b and c each
            // wrapped separately, with the space kept between b and c.
            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("\u3010\$1\u3011")))
            // Same per-character wrapping with a different pair of brackets.
            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("\u300e\$1\u300f")))
            // Kotlin's split("") returns an empty string at each end plus one piece per unit. For
            // "ab" that is ["", "a", "b", ""], which joins to ≋a≋b≋; with the outer pair added the
            // result is ≋≋a≋b≋≋.
            names.add(Name("\u224b" + text.split("").joinToString("\u224b") + "\u224b"))
            // Same split-and-join as the previous line, with a shade block in place of the wavy
            // sign: "ab" gives the block twice, a, the block, b and the block twice again.
            names.add(Name("\u2591" + text.split("").joinToString("\u2591") + "\u2591"))
            // A fixed kaomoji and hearts around the untouched text; the only entry that adds
            // characters without changing any.
            names.add(Name("(\u3063\u25d4\u25e1\u25d4)\u3063 \u2665 " + text + " \u2665"))

            // Vaporwave: wide text followed by random Japanese characters
            val wordCount = text.split(" ").size
            val wideText = translateChars(text, fullWidthMap)
            // Draws maxOf(3, wordCount) characters, each at index Random.nextInt(413) of the
            // literal, which returns 0 to 412. A two-word input still gets 3 characters; an
            // eight-word input gets 8.
            var kanaText = (0 until maxOf(3, wordCount)).map {
                "\u30ea\u30b5\u30d5\u30e9\u30f3\u30af\u73fe\u4ee3\u306e\u30b3\u30f3\u30d4\u30e5\u7af9\u5185 \u307e\u308a\u3084\u82e5\u8005\u304c\u5c65\u304f\u6d41\u884c\u306e\u30b9\u30cb\u30fc\u30ab\u30fc\u771f\u591c\u4e2d\u306e\u30c9\u30a2\u30db\u30c3\u30c8\u30c9\u30c3\u30b0\u30de\u30b9\u30bf\u30fc\u30b9\u30c8\u30e9\u30a4\u30ab\u30fc\u30bd\u30cb\u30fc\u30d6\u30ae\u65b0\u3057\u3044\u65e5\u306e\u8a95\u751f\u30e9\u30a4\u30d5 - \u30d2\u30b9\u30a4\u84b8\u6c17\u6ce2 \u7121\u7dda\u30a0\u30a1\u30a2\u30a3\u30a4\u30a5\u30a6\u30a7\u30a8\u30a9\u30aa\u30ab\u30ac\u30ad\u30ae\u30af\u30b0\u30b1\u30b2\u30b3\u30b4\u30b5\u30b6\u30b7\u30b8\u30b9\u30ba\u30bb\u30bc\u30bd\u30be\u30bf\u30c0\u30c1\u30c2\u30c3\u30c4\u30c5\u30c6\u30c7\u30c8\u30c9\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d0\u30d1\u30d2\u30d3\u30d4\u30d5\u30d6\u30d7\u30d8\u30d9\u30da\u30db\u30dc\u30dd\u30de\u30df\u30e0\u30e1\u30e2\u30e3\u30e4\u30e5\u30e6\u30e7\u30e8\u30e9\u30ea\u30eb\u30ec\u30ed\u30ee\u30ef\u30f0\u30f1\u30f2\u30f3\u30f4\u30f5\u30f6\u30f7\u30f8\u30f9\u30fa\u30fb\u30fc\u30fd\u30fe\u30ff\u3041\u3042\u3043\u3044\u3045\u3046\u3047\u3048\u3049\u304a\u304b\u304c\u304d\u304e\u304f\u3050\u3051\u3052\u3053\u3054\u3055\u3056\u3057\u3058\u3059\u305a\u305b\u305c\u305d\u305e\u305f\u3060\u3061\u3062\u3063\u3064\u3065\u3066\u3067\u3068\u3069\u306a\u306b\u306c\u306d\u306e\u306f\u3070\u3071\u3072\u3073\u3074\u3075\u3076\u3077\u3078\u3079\u307a\u307b\u307c\u307d\u307e\u307f\u3080\u3081\u3082\u3083\u3084\u3085\u3086\u3087\u3088\u3089\u308a\u308b\u308c\u308d\u308e\u308f\u3090\u3091\u3092\u3093\u3094\u3095\u3096\u3099\u309a\u309b\u309c\u309d\u309e\u309f\u4e9c\u54c0\u6328\u611b\u66d6\u60aa\u63e1\u5727\u6271\u5b9b\u5d50\u5b89\u6848\u6697\u4ee5\u8863\u4f4d\u56f2\u533b\u4f9d\u59d4\u5a01\u70ba\u754f\u80c3\u5c09\u7570\u79fb\u840e\u5049\u6905\u5f59\u610f\u9055\u7dad\u6170\u907a\u7def\u57df\u80b2\u58f1\u9038\u8328\u828b\u5f15\u5370\u56e0\u54bd\u59fb\u54e1\u9662\u6deb\u9670\u98f2\u96a0\u97fb\u53f3\u5b87\u7fbd\u96e8\u5504\u9b31\u755d\u6d66\u904b\u96f2\u6c38\u6cf3\u82f1\u6620\u6804\u55b6\u8a60\u5f71\u92ed\u885b\u6613\u75ab\u76ca\u6db2\u99c5\u60a6\u8d8a\u8b01\u95b2\u5186\u5ef6\u6cbf\u708e\u6028\u5bb4\u5a9b\u63f4\u5712\u7159\u733f\u9060\u925b\u5869\u6f14\u7e01\u8276\u6c5a\u738b\u51f9\u592e\u5fdc\u5f80\u62bc\u65fa\u6b27\u6bb4\u685c\u7fc1\u5965\u6a2a\u5ca1\u5c4b\u5104\u61b6\u81c6\u865e\u4e59\u4ffa\u5378\u97f3\u6069\u6e29\u7a4f\u4e0b\u5316\u706b\u52a0\u53ef\u4eee\u4f55\u82b1\u4f73\u4fa1\u679c\u6cb3\u82db\u79d1"[Random.nextInt(413)]
            }.joinToString("")
            // For more than six words, each drawn character is followed by a space.
            if (wordCount > 6) {
                // split("") adds an empty piece at each end, and each piece gets a space after it.
                // Example: "ab" becomes " a b  ", one leading space and two trailing.
                kanaText = kanaText.split("").joinToString("") { "$it " }
            }

            // Three blocks are built here and joined into a single Name at the end.
            val outArr = ArrayList<String>()
            outArr.add(wideText + "\u3000" + kanaText)
            val spacedText = Pattern.compile("\u3000").matcher(wideText).replaceAll("\u2591")
            val ligatureText = Pattern.compile("\uff41\uff45").matcher(spacedText).replaceAll("\u00e6")
            val lambdaText = Pattern.compile("\uff21").matcher(ligatureText).replaceAll("\u039b")
            val eText = Regex("\uff25").replace(lambdaText) { "3" }
            val diamondText = Pattern.compile("\uff2f").matcher(eText).replaceAll("\u2662")
            outArr.add(diamondText + "\u3000\uff08" + kanaText + "\uff09")
            outArr.add("\u3010\ufeff" + wideText + "\u3011")
            // joinToString with an empty separator, so the three blocks follow one another
            // directly in one Name.
            names.add(Name(outArr.joinToString("")))

            // Six independent draws, so the same frame can appear more than once in the list.
            for (get in 0 until 6) {
                // replace swaps every [[text]] placeholder in the template, so a frame could hold
                // the text more than once.
                names.add(Name(frameTemplates.random().replace("[[text]]", text)))
            }

            // Each non-whitespace code point is wrapped in square brackets, with the two marks
            // placed right after the opening bracket and the captured character after them.
            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("[\u0332\u0305\$1]")))

            names.add(Name(text.split("").joinToString("\u0489") + "\u0489"))

            // circledLetters, syllabicsStyleMap (cast from Any) and syllabicAlphabetMap, each
            // through translateChars.
            names.add(Name(translateChars(text, circledLetters)))
            names.add(Name(translateChars(text, syllabicsStyleMap as Map<String, String>)))
            names.add(Name(translateChars(text, this.syllabicAlphabetMap)))

            // Each line in this run joins the split pieces with one mark and appends one more. For
            // "ab" the pattern is M a M b M M. The leading mark has no base within the string, and
            // b carries two.
            names.add(Name(text.split("").joinToString("\u0336") + "\u0336"))
            names.add(Name(text.split("").joinToString("\u0334") + "\u0334"))
            names.add(Name(text.split("").joinToString("\u0337") + "\u0337"))
            names.add(Name(text.split("").joinToString("\u0332") + "\u0332"))
            names.add(Name(text.split("").joinToString("\u0333") + "\u0333"))
            names.add(Name(text.split("").joinToString("\u033e") + "\u033e"))
            // No trailing heart is added, so "ab" gives ♥a♥b♥.
            names.add(Name(text.split("").joinToString("\u2665")))
            names.add(Name(text.split("").joinToString("\u034e") + "\u034e"))
            // The separator here is two marks, so each gap and the extra suffix carry both in that
            // order.
            names.add(Name(text.split("").joinToString("\u0353\u033d") + "\u0353\u033d"))
            // Each piece, including the two empty end pieces, gets the mark as a suffix. The
            // result has the same M a M b M M shape as the lines above.
            names.add(Name(text.split("").joinToString("") { "$it\u035f" }))

            // Five more decorateText results; each draws new decorations, so they differ from one
            // another.
            for (i in 0 until 5) {
                names.add(Name(decorateText(text)))
            }
            // Five more decorate results, each with fresh emoji pairs and fresh per-character
            // variants.
            for (i in 0 until 5) {
                names.add(Name(decorate(text)))
            }
        }
        // Empty for blank input; otherwise the 76 names in the order they were added.
        return names
    }

    // Builds decorated and styled text.

    fun suggestNames(t: String): ArrayList<Name> {
        // Filled to exactly 15 entries by the loop below.
        val result = ArrayList<Name>()
        repeat(15) {
            // One draw per suggestion picks the style; Math.random returns a value in [0, 1).
            val style = Math.random()
            // Normalized inside the loop, so each suggestion draws fresh variants from the same t.
            // t is not trimmed, so surrounding spaces stay in the text.
            val text = normalizeBraleRex(t)
            val final = when {
                // Values below 0.70 choose the emoji-pair style, about 70 percent of the draws;
                // the rest get a random frame.
                style < 0.70 -> {
                    val sep = "  "
                    // randomEmojiPair is called twice, so the two ends are drawn separately.
                    randomEmojiPair() + sep + text + sep + randomEmojiPair()
                }
                else -> {
                    // A frame is drawn for each such suggestion, and frames may repeat across the
                    // 15.
                    val frame = frameTemplates.random()
                    // Every [[text]] in the frame is replaced with the normalized text.
                    frame.replace("[[text]]", text)
                }
            }
            result.add(Name(final))
        }
        // Always 15 names; their content varies from call to call.
        return result
    }

    /**
     * Returns the input's text pieces in script letters, set between two ribbon emoji, with one
     * random decoration on the left and the reversed form of that same decoration on the right.
     */
    fun decorateText(input: String): String {
        // Blank input returns "" before any random draw, so no decoration is produced for it.
        if (input.trim().isEmpty()) return ""

        fun randomEmojiString(): String {
            // count is 1 or 2. "0".repeat(count + 1) makes a 2- or 3-character string that is only
            // mapped over, so each branch below draws 2 or 3 items.
            val count = (1..2).random()
            // Four equally likely branches: sweets joined with " ⋆ ", sparkles joined with
            // nothing, animals joined with " ⋆ ", or one whole decoration string.
            return when ((1..4).random()) {
                // Example: count 2 gives "000", so three sweets are drawn, such as x ⋆ y ⋆ z; they
                // may repeat.
                1 -> "0".repeat(count + 1).map { pickRandom(sweetEmoji) }.joinToString(" ⋆ ")
                2 -> "0".repeat(count + 1).map { pickRandom(sparkleSymbols) }.joinToString("")
                3 -> "0".repeat(count + 1).map { pickRandom(animalEmoji) }.joinToString(" ⋆ ")
                else -> pickRandom(decorations)
            }
        }

        // One draw serves both sides.
        val decorationLeft = randomEmojiString()
        // The right side is the very same string; it is handed to TextReverser.reverseWithMarks in
        // the final line.
        val decorationRight = decorationLeft

        // Splits the text on runs of sentence punctuation, dropping them, and restyles each piece.
        fun replaceExclamations(text: String): String {
            // Matches runs of one or more of !, ? and ., so "?!" counts as one separator, not two.
            val pattern = Pattern.compile("([!?.]+)")
            val matcher = pattern.matcher(text)
            val output: List<String>
            // No punctuation at all: the whole text becomes the single piece.
            if (!matcher.find()) {
                output = listOf(text)
            } else {
                val pieces = ArrayList<String>(10)
                var lastEnd = 0
                do {
                    // Takes the text from the end of the previous run up to the start of this one.
                    // Example: "Hi! You?" gives "Hi" here, then " You".
                    pieces.add(text.subSequence(lastEnd, matcher.start()).toString())
                    lastEnd = matcher.end()
                } while (matcher.find())
                // The tail after the last run; it is empty when the text ends in punctuation, as
                // in "Hi! You?".
                pieces.add(text.subSequence(lastEnd, text.length).toString())
                output = pieces
            }

            // Each piece is passed through toScriptText and the pieces are joined with nothing, so
            // the punctuation disappears and the pieces meet directly. "Hi! You?" becomes "Hi You"
            // in script letters.
            return output.joinToString("", transform = ::toScriptText)
        }

        // Assembles left decoration, two spaces, ribbon, two spaces, styled text, two spaces,
        // ribbon, two spaces, then the reversed right decoration. The input goes in untrimmed, so
        // its surrounding spaces stay inside.
        return "$decorationLeft  🎀  ${replaceExclamations(input)}  🎀  ${TextReverser.reverseWithMarks(decorationRight)}"
    }

}
