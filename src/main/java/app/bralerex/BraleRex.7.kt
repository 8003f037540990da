package app.bralerex

/**
 * Each instance carries its own decorations array of 34 strings. Most end with a space, but
 * "••¤(`×" and "—(••÷" do not, so text placed right after those two gets no gap from the
 * decoration.
 */
class BraleRex {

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
        // Replaces each character by its entry in map, trying the lowercase form
        // when the character itself has none, and keeping it otherwise.
        fun translateChars(s: String, map: Map<String, String>): String {
            // Starting from "" means an empty s returns "" without entering the loop.
            var result = ""
            // This loop also works on UTF-16 units. A map key that holds a character outside the
            // Basic Multilingual Plane is two units long and can never equal a one-unit
            // char.toString(), so such keys never match here. Unmatched surrogate halves are
            // appended one after another, which keeps the pair intact.
            for (i in s.indices) {
                val char = s[i]
                when {
                    // The exact form is tried before the lowercase form. So a map holding both "A"
                    // and "a" keeps separate values for each case, and the fallback applies only
                    // when the exact key is missing. Each branch looks the key up a second time to
                    // fetch the value it appends.
                    map.get(char.toString()) != null -> {
                        // The check above makes this value non-null. Kotlin's String.plus accepts
                        // a nullable argument and would append the text "null" for a null value.
                        result += map.get(char.toString())
                    }

                    (map.get(char.toString().lowercase()) != null) -> {
                        // Reached only when the character's own form has no entry. Kotlin's
                        // lowercase() ignores the device locale, so "I" looks up "i" on every
                        // locale. A character that lowercases to two units, such as "İ", produces
                        // a key one-unit entries cannot match, and it falls through to the else
                        // branch.
                        result += map.get(char.toString().lowercase()).toString()
                    }

                    else -> {
                        // A character with no entry in either form is copied unchanged. So an
                        // empty map, or a map with no matching keys, returns s as it was.
                        result += char
                    }
                }
            }
            // Each input unit contributes its whole value string, so the result is longer than s
            // whenever a value is longer than one char. For example, with "a" mapped to "ⓐⓐ", "ab"
            // becomes "ⓐⓐb" (length 3).
            return result
        }

        // ──────────────────────────────────────────────────────────────────────────
        // normalizeBraleRex
        // ──────────────────────────────────────────────────────────────────────────
        // Swaps every character that has styled variants for one of them;
        // characters without variants are kept as they are.
        fun normalizeBraleRex(s: String): String {
            // This indexes UTF-16 units, not code points. Every key is a single unit, so the two
            // halves of a surrogate pair in s never match and are re-emitted in order, which keeps
            // the pair whole. Many replacements are two-unit characters, so the result can be
            // longer than s: "ab" (length 2) may become "𝔞𝓫" (length 4). An empty s gives an empty
            // range and returns "".
            return (0 until s.length).map { index ->
                s[index].toString().let {
                    // The table is built inside the per-character lambda, so a new map is made for
                    // every character of s. Nothing carries over between characters: each output
                    // piece depends only on that character and on randomElement.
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
                    // The key is the lowercased single character, so "A" and "a" draw from the
                    // same list. The lists mix capital and small styled forms (for "a": "Ⓐ" and
                    // "ⓐ", "Ａ" and "ａ"), so the case of the output need not match the input.
                    // Kotlin's lowercase() ignores the device locale, so "I" always looks up "i".
                    // A character whose lowercase form is longer than one char, such as "İ",
                    // matches no key and passes through. When no key matches, the ?. chain stops
                    // and the ?: fallback keeps the original character.
                    it[s[index].toString().lowercase()]
                }?.toTypedArray()?.let {
                    // This is reached only when the key exists. The variant list is passed to
                    // randomElement as an array, and its result replaces the character.
                    randomElement(
                        it
                    )
                } ?: s[index].toString()
            }.joinToString("")
        }
    }
}
