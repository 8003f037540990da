package app.bralerex

import com.jalriren.chat.dating.massenger.model.entity.Name

import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern
import kotlin.random.Random

class BraleRex {

    // Builds the list of styled variants of the given text.
    fun generateVariants(input: String): ArrayList<Name> {

        val text: String = input.trim()

        val names = ArrayList<Name>()

        // Input that is empty after trimming gives an empty list.
        if (text.length > 0) {
            names.add(Name(convert(text, frakturMap)))
            names.add(Name(convert(text, frakturLetters)))
            names.add(Name(convert(text, scriptAlphabetMap)))
            names.add(Name(decorate(text)))
            names.add(Name(convert(text, boldScriptMap)))
            names.add(Name(toScriptText(text)))
            names.add(Name(convert(text, boldAlphabetMap)))
            names.add(Name(convert(text, doubleStruckLetters)))
            names.add(Name(convert(text, fullwidthMap)))
            names.add(Name(decorateText(text)))

            val secondTable = ReplacementTable(2)
            // Chars missing from a table pass through unchanged, and the same holds for the other
            // lookups below.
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
            // ConcurrentHashMap lets reverse entries be added while its keys are iterated. A value
            // shared by several keys, such as "_", maps back to whichever key is visited last.
            // Revisiting an added entry only rewrites the pair it came from.
            for (key in upsideDownMap.keys) {
                upsideDownMap[upsideDownMap[key] ?: ""] = key
            }
            // Lookups go one char at a time, so a reverse entry built from a multi-char value
            // never matches. The list of mapped pieces is reversed, not its characters, so a piece
            // made of a letter plus its combining mark keeps its inner order.
            names.add(Name(text.map { upsideDownMap[it.toString()] ?: it.toString() }.reversed().joinToString("")))

            val firstTable = ReplacementTable(0)
            names.add(Name(text.map { firstTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            val thirdTable = ReplacementTable(1)
            names.add(Name(text.map { thirdTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            names.add(Name(convert(text, squaredLetterMap)))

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
            // Keys mapped to "" are the digits 1 to 7, "&" and ";". They drop out of the mirrored
            // text. Their reverse entries all land on the "" key, which a one-char lookup never
            // hits.
            for (key in mirrorMap.keys) {
                mirrorMap[mirrorMap[key] ?: ""] = key
            }
            names.add(Name(text.map { mirrorMap[it.toString()] ?: it.toString() }.reversed().joinToString("")))

            // Each char gets one random mark, then a random number of marks from each of the other two sets
            val glitchMarks = GlitchMarks()
            val others = StringBuilder()
            for (c in text.indices) {
                var word: String = text[c].toString() + glitchMarks.joinerMarks.random()

                // 100 / 100.0 is 1.0, so this is 15 minus a value in [0, 15), truncated. That
                // gives 0 to 15 marks; for example, a random value of 0.5 gives 7.5, which
                // truncates to 7.
                val extraCount = (15.0 - 100 / 100.0 * (Math.random() * 15.0)).toInt()
                for (j in 0 until extraCount) {
                    word += glitchMarks.extraMarks.random()
                }

                val trailingCount = (15.0 - 100 / 100.0 * (Math.random() * 15.0)).toInt()
                for (j in 0 until trailingCount) {
                    word += glitchMarks.trailingMarks.random()
                }

                others.append(word)
            }
            names.add(Name(others.toString()))

            names.add(Name(convert(text, squaredLetters)))

            names.add(Name(convert(text, subscriptChars)))
            names.add(Name(convert(text, superscriptChars)))

            val circledTable = CircledCharMap()
            names.add(Name(text.map { circledTable.chars[it.toString()] ?: it.toString() }.joinToString("")))

            names.add(Name(convert(text, thaiLetters)))
            names.add(Name(convert(text, this.fifthCharTable)))

            names.add(Name(convert(text, smallCapsStyleMap)))
            names.add(Name(convert(text, cherokeeStyleMap)))

            names.add(Name(convert(text, latinExtendedMap)))
            names.add(Name(convert(text, thaiLookalikeMap)))

            names.add(Name(convert(text, secondCharTable)))
            names.add(Name(convert(text, thirdCharTable)))
            names.add(Name(convert(text, fourthCharTable)))
            names.add(Name(convert(text, sansBoldLetterMap)))
            names.add(Name(convert(text, firstCharTable)))
            names.add(Name(convert(text, boldDigitLetterMap)))
            names.add(Name(convert(text, greekCyrillicLetters)))
            names.add(Name(convert(text, eighthCharTable)))
            names.add(Name(convert(text, seventhCharTable)))
            names.add(Name(convert(text, sixthCharTable)))
            names.add(Name(convert(text, kanjiStyleMap)))
            names.add(Name(convert(text, katakanaStyleMap)))

            // "\$1" passes a literal $1 to the regex, so each non-space char is wrapped on its own
            // and whitespace stays as it is.
            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("\u3010\$1\u3011")))
            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("\u300e\$1\u300f")))
            // Kotlin's split("") yields an empty string at each end. The joiner therefore also
            // lands before the first and after the last char, and the added prefix and suffix
            // double it, so "ab" becomes "≋≋a≋b≋≋".
            names.add(Name("\u224b" + text.split("").joinToString("\u224b") + "\u224b"))
            names.add(Name("\u2591" + text.split("").joinToString("\u2591") + "\u2591"))
            names.add(Name("(\u3063\u25d4\u25e1\u25d4)\u3063 \u2665 " + text + " \u2665"))

            // Vaporwave: wide text followed by random Japanese characters
            val wordCount = text.split(" ").size
            val wideText = convert(text, fullWidthMap)
            // This makes at least three random chars, plus one per word beyond three. nextInt(413)
            // gives 0..412, so the string must hold at least 413 chars.
            var kanaText = (0 until maxOf(3, wordCount)).map {
                "\u30ea\u30b5\u30d5\u30e9\u30f3\u30af\u73fe\u4ee3\u306e\u30b3\u30f3\u30d4\u30e5\u7af9\u5185 \u307e\u308a\u3084\u82e5\u8005\u304c\u5c65\u304f\u6d41\u884c\u306e\u30b9\u30cb\u30fc\u30ab\u30fc\u771f\u591c\u4e2d\u306e\u30c9\u30a2\u30db\u30c3\u30c8\u30c9\u30c3\u30b0\u30de\u30b9\u30bf\u30fc\u30b9\u30c8\u30e9\u30a4\u30ab\u30fc\u30bd\u30cb\u30fc\u30d6\u30ae\u65b0\u3057\u3044\u65e5\u306e\u8a95\u751f\u30e9\u30a4\u30d5 - \u30d2\u30b9\u30a4\u84b8\u6c17\u6ce2 \u7121\u7dda\u30a0\u30a1\u30a2\u30a3\u30a4\u30a5\u30a6\u30a7\u30a8\u30a9\u30aa\u30ab\u30ac\u30ad\u30ae\u30af\u30b0\u30b1\u30b2\u30b3\u30b4\u30b5\u30b6\u30b7\u30b8\u30b9\u30ba\u30bb\u30bc\u30bd\u30be\u30bf\u30c0\u30c1\u30c2\u30c3\u30c4\u30c5\u30c6\u30c7\u30c8\u30c9\u30ca\u30cb\u30cc\u30cd\u30ce\u30cf\u30d0\u30d1\u30d2\u30d3\u30d4\u30d5\u30d6\u30d7\u30d8\u30d9\u30da\u30db\u30dc\u30dd\u30de\u30df\u30e0\u30e1\u30e2\u30e3\u30e4\u30e5\u30e6\u30e7\u30e8\u30e9\u30ea\u30eb\u30ec\u30ed\u30ee\u30ef\u30f0\u30f1\u30f2\u30f3\u30f4\u30f5\u30f6\u30f7\u30f8\u30f9\u30fa\u30fb\u30fc\u30fd\u30fe\u30ff\u3041\u3042\u3043\u3044\u3045\u3046\u3047\u3048\u3049\u304a\u304b\u304c\u304d\u304e\u304f\u3050\u3051\u3052\u3053\u3054\u3055\u3056\u3057\u3058\u3059\u305a\u305b\u305c\u305d\u305e\u305f\u3060\u3061\u3062\u3063\u3064\u3065\u3066\u3067\u3068\u3069\u306a\u306b\u306c\u306d\u306e\u306f\u3070\u3071\u3072\u3073\u3074\u3075\u3076\u3077\u3078\u3079\u307a\u307b\u307c\u307d\u307e\u307f\u3080\u3081\u3082\u3083\u3084\u3085\u3086\u3087\u3088\u3089\u308a\u308b\u308c\u308d\u308e\u308f\u3090\u3091\u3092\u3093\u3094\u3095\u3096\u3099\u309a\u309b\u309c\u309d\u309e\u309f\u4e9c\u54c0\u6328\u611b\u66d6\u60aa\u63e1\u5727\u6271\u5b9b\u5d50\u5b89\u6848\u6697\u4ee5\u8863\u4f4d\u56f2\u533b\u4f9d\u59d4\u5a01\u70ba\u754f\u80c3\u5c09\u7570\u79fb\u840e\u5049\u6905\u5f59\u610f\u9055\u7dad\u6170\u907a\u7def\u57df\u80b2\u58f1\u9038\u8328\u828b\u5f15\u5370\u56e0\u54bd\u59fb\u54e1\u9662\u6deb\u9670\u98f2\u96a0\u97fb\u53f3\u5b87\u7fbd\u96e8\u5504\u9b31\u755d\u6d66\u904b\u96f2\u6c38\u6cf3\u82f1\u6620\u6804\u55b6\u8a60\u5f71\u92ed\u885b\u6613\u75ab\u76ca\u6db2\u99c5\u60a6\u8d8a\u8b01\u95b2\u5186\u5ef6\u6cbf\u708e\u6028\u5bb4\u5a9b\u63f4\u5712\u7159\u733f\u9060\u925b\u5869\u6f14\u7e01\u8276\u6c5a\u738b\u51f9\u592e\u5fdc\u5f80\u62bc\u65fa\u6b27\u6bb4\u685c\u7fc1\u5965\u6a2a\u5ca1\u5c4b\u5104\u61b6\u81c6\u865e\u4e59\u4ffa\u5378\u97f3\u6069\u6e29\u7a4f\u4e0b\u5316\u706b\u52a0\u53ef\u4eee\u4f55\u82b1\u4f73\u4fa1\u679c\u6cb3\u82db\u79d1"[Random.nextInt(413)]
            }.joinToString("")
            if (wordCount > 6) {
                // Because of the empty ends from split(""), this yields a leading space and a
                // space after every char, so "xy" becomes " x y  ".
                kanaText = kanaText.split("").joinToString("") { "$it " }
            }

            val outArr = ArrayList<String>()
            outArr.add(wideText + "\u3000" + kanaText)
            // Each following step works on the previous result, so the ae pair is fused before the
            // single-letter swaps run. These changes apply only to the second copy; the first and
            // third pieces keep the plain wide text.
            val spacedText = Pattern.compile("\u3000").matcher(wideText).replaceAll("\u2591")
            // Only a fullwidth "a" directly followed by a fullwidth "e" becomes the ligature.
            val ligatureText = Pattern.compile("\uff41\uff45").matcher(spacedText).replaceAll("\u00e6")
            val lambdaText = Pattern.compile("\uff21").matcher(ligatureText).replaceAll("\u039b")
            val eText = Regex("\uff25").replace(lambdaText) { "3" }
            val diamondText = Pattern.compile("\uff2f").matcher(eText).replaceAll("\u2662")
            outArr.add(diamondText + "\u3000\uff08" + kanaText + "\uff09")
            outArr.add("\u3010\ufeff" + wideText + "\u3011")
            // The three pieces are joined with no separator into one entry.
            names.add(Name(outArr.joinToString("")))

            // Templates are drawn with replacement, so the six may repeat. Every "[[text]]" in a
            // template is replaced.
            for (get in 0 until 6) {
                names.add(Name(templates.random().replace("[[text]]", text)))
            }

            names.add(Name(Pattern.compile("(\\S)").matcher(text).replaceAll("[\u0332\u0305\$1]")))

            // The same split leaves one mark before the first char with nothing to attach to, and
            // two marks after the last char.
            names.add(Name(text.split("").joinToString("\u0489") + "\u0489"))

            names.add(Name(convert(text, mixedScriptLetters)))
            names.add(Name(convert(text, canadianSyllabicMap)))
            names.add(Name(convert(text, this.syllabicAlphabetMap)))

            names.add(Name(text.split("").joinToString("\u0336") + "\u0336"))
            names.add(Name(text.split("").joinToString("\u0334") + "\u0334"))
            names.add(Name(text.split("").joinToString("\u0337") + "\u0337"))
            names.add(Name(text.split("").joinToString("\u0332") + "\u0332"))
            names.add(Name(text.split("").joinToString("\u0333") + "\u0333"))
            names.add(Name(text.split("").joinToString("\u033e") + "\u033e"))
            // No heart is added at the ends because split("") already puts one there, so "ab"
            // gives "♥a♥b♥".
            names.add(Name(text.split("").joinToString("\u2665")))
            names.add(Name(text.split("").joinToString("\u034e") + "\u034e"))
            names.add(Name(text.split("").joinToString("\u0353\u033d") + "\u0353\u033d"))
            // Every piece from split("") gets the mark, including the two empty ends. So "ab"
            // yields mark, a, mark, b, mark, mark.
            names.add(Name(text.split("").joinToString("") { "$it\u035f" }))

            for (i in 0 until 5) {
                names.add(Name(decorateText(text)))
            }
            for (i in 0 until 5) {
                names.add(Name(decorate(text)))
            }
        }
        return names
    }
}
