package app.bralerex

/**
 * Every map is keyed by the styled glyph and yields plain ASCII. Producing styled text needs the
 * inverse, and there each value maps back to whichever key survived in the map.
 */
class BraleRex {
    /**
     * Lookalike glyphs from several scripts, each mapped to one ASCII character. "7" maps to
     * itself. The "1" and "8" keys are the same two-unit strings used in doubleStruckLetters, so
     * one glyph decodes the same way in both maps.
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
     * The lowercase and uppercase halves use the same keys, and in mapOf a repeated key keeps its
     * first position but takes the later value. So "Λ" looks up to "A", never "a", and the map
     * holds 36 keys: digits plus capitals. Editing a lowercase line here changes nothing unless
     * its key is changed too.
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
     * Seventeen keys such as "ₐ", "ₑ" and "ₓ" appear in both halves, so they resolve to the
     * capital ("ₐ" gives "A"). Letters with no dedicated subscript glyph (b, c, d, f, g, q, w, y,
     * z) map to themselves, so both cases keep their own entry. The map holds 50 distinct keys.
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
     * Six keys ("ᶜ", "ᶠ", "ˢ", "ˣ", "ʸ", "ᶻ") appear in both halves and resolve to the capital, so
     * "ᶜ" gives "C". "q" and "Q" map to themselves, so the output keeps the plain letter there.
     * The map holds 61 distinct keys.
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
     * The lowercase and uppercase halves share all 26 keys, so the uppercase value wins for each
     * one: "ค" gives "A". The map ends up with 36 entries, and no key yields a lowercase letter.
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
     * Keys are Strings, not Chars, because most glyphs lie outside the Basic Multilingual Plane
     * and take two UTF-16 units. Lookups must therefore use whole code points. Lowercase keys are
     * consecutive, so "e" is the "a" key plus 4 (DD52 + 4 = DD56). C, H, N, P, Q, R and Z use
     * single-unit letterlike symbols because the mathematical block leaves those capitals
     * unassigned.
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
     * Digits map to themselves because Unicode has no Fraktur digits. Letters are consecutive
     * two-unit code points with no gaps, so "e" is the "a" key plus 4 (DD86 + 4 = DD8A), and
     * capitals run from DD6C.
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
     * Only lowercase values and no digits, so uppercase or numeric input has no entry here.
     * Entries follow keyboard rows; mapOf iterates in that insertion order, but lookups do not
     * depend on it.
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

}
