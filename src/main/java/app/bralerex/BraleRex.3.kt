package app.bralerex

/**
 * Lookup tables that map the characters of each decorative text style back to
 * the plain digit or Latin letter they stand for.
 */
class BraleRex {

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
     * Unlike the first table, even the digits here are surrogate-pair strings. A plain ASCII digit
     * therefore finds no entry in this table, and a lookup returns null. Every key is distinct, so
     * the map keeps all 62 entries.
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
     * Same layout as the second table: digits and letters are all two-unit strings, and a plain
     * ASCII digit has no entry. The keys do not overlap with the second table, so either table can
     * be tried first.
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
     * Like the first table, this one maps ASCII digits to themselves, so a digit passes through
     * unchanged. Letter keys are surrogate pairs, so the input must be split by code point before
     * lookup.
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
     * Only the lowercase letters use substitute characters; the uppercase entries and "x" map
     * plain characters to themselves. Several keys, such as "α", "ι", "σ", "ρ" and "υ", also
     * appear in the eighth table, where they map to uppercase. The result for such a character
     * depends on which table is consulted.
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
     * Each decorated key is listed twice, once for lowercase and once for uppercase. mapOf keeps
     * the last value for a repeated key, so "₳" yields "A", not "a", and no key here ever yields a
     * lowercase letter. "J", "Q" and "V" also end up mapping to themselves.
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
     * Repeated keys resolve to their later, uppercase value. For example, "ß" yields "B", "§"
     * yields "S" and "ñ" yields "N". Keys that appear only once keep their lowercase value: "å"
     * stays "a", and "¢" stays "c".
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
     * Every lowercase entry is overwritten by the uppercase entry with the same key, so this map
     * yields only digits and capital letters. That includes plain "g", "q" and "z", which come
     * back as "G", "Q" and "Z". Here "¢" yields "C", while the seventh table gives "c".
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

}
