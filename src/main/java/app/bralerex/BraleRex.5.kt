package app.bralerex

// Lookup tables mapping bold script, fraktur and fullwidth characters back to plain text.
class BraleRex {

    /**
     * Each letter key is a two-char surrogate pair, so scanning a String one Char at a time never
     * matches a letter; look up by code point instead. Digits map to themselves and pass through
     * unchanged. Any key not listed returns null from get().
     */
    val boldScriptMap = mapOf(
        "0" to "0", "1" to "1", "2" to "2", "3" to "3", "4" to "4",
        "5" to "5", "6" to "6", "7" to "7", "8" to "8", "9" to "9",
        "\uD835\uDCEA" to "a", "\uD835\uDCEB" to "b", "\uD835\uDCEC" to "c", "\uD835\uDCED" to "d", "\uD835\uDCEE" to "e", "\uD835\uDCEF" to "f", "\uD835\uDCF0" to "g", "\uD835\uDCF1" to "h", "\uD835\uDCF2" to "i", "\uD835\uDCF3" to "j", "\uD835\uDCF4" to "k", "\uD835\uDCF5" to "l", "\uD835\uDCF6" to "m", "\uD835\uDCF7" to "n", "\uD835\uDCF8" to "o", "\uD835\uDCF9" to "p", "\uD835\uDCFA" to "q", "\uD835\uDCFB" to "r", "\uD835\uDCFC" to "s", "\uD835\uDCFD" to "t", "\uD835\uDCFE" to "u", "\uD835\uDCFF" to "v", "\uD835\uDD00" to "w", "\uD835\uDD01" to "x", "\uD835\uDD02" to "y", "\uD835\uDD03" to "z",
        "\uD835\uDCD0" to "A", "\uD835\uDCD1" to "B", "\uD835\uDCD2" to "C", "\uD835\uDCD3" to "D", "\uD835\uDCD4" to "E", "\uD835\uDCD5" to "F", "\uD835\uDCD6" to "G", "\uD835\uDCD7" to "H", "\uD835\uDCD8" to "I", "\uD835\uDCD9" to "J", "\uD835\uDCDA" to "K", "\uD835\uDCDB" to "L", "\uD835\uDCDC" to "M", "\uD835\uDCDD" to "N", "\uD835\uDCDE" to "O", "\uD835\uDCDF" to "P", "\uD835\uDCE0" to "Q", "\uD835\uDCE1" to "R", "\uD835\uDCE2" to "S", "\uD835\uDCE3" to "T", "\uD835\uDCE4" to "U", "\uD835\uDCE5" to "V", "\uD835\uDCE6" to "W", "\uD835\uDCE7" to "X", "\uD835\uDCE8" to "Y", "\uD835\uDCE9" to "Z"
    )

    /**
     * Capitals C, H, I, R and Z use single-char keys, while every other key is a two-char
     * surrogate pair. A lookup must therefore handle both key lengths. There are no digit entries,
     * so get() returns null for them.
     */
    val frakturMap = mapOf(
        "\uD835\uDD1E" to "a", "\uD835\uDD1F" to "b", "\uD835\uDD20" to "c", "\uD835\uDD21" to "d", "\uD835\uDD22" to "e", "\uD835\uDD23" to "f", "\uD835\uDD24" to "g", "\uD835\uDD25" to "h", "\uD835\uDD26" to "i", "\uD835\uDD27" to "j", "\uD835\uDD28" to "k", "\uD835\uDD29" to "l", "\uD835\uDD2A" to "m", "\uD835\uDD2B" to "n", "\uD835\uDD2C" to "o", "\uD835\uDD2D" to "p", "\uD835\uDD2E" to "q", "\uD835\uDD2F" to "r", "\uD835\uDD30" to "s", "\uD835\uDD31" to "t", "\uD835\uDD32" to "u", "\uD835\uDD33" to "v", "\uD835\uDD34" to "w", "\uD835\uDD35" to "x", "\uD835\uDD36" to "y", "\uD835\uDD37" to "z",
        "\uD835\uDD04" to "A", "\uD835\uDD05" to "B", "\u212D" to "C", "\uD835\uDD07" to "D", "\uD835\uDD08" to "E", "\uD835\uDD09" to "F", "\uD835\uDD0A" to "G", "\u210C" to "H", "\u2111" to "I", "\uD835\uDD0D" to "J", "\uD835\uDD0E" to "K", "\uD835\uDD0F" to "L", "\uD835\uDD10" to "M", "\uD835\uDD11" to "N", "\uD835\uDD12" to "O", "\uD835\uDD13" to "P", "\uD835\uDD14" to "Q", "\u211C" to "R", "\uD835\uDD16" to "S", "\uD835\uDD17" to "T", "\uD835\uDD18" to "U", "\uD835\uDD19" to "V", "\uD835\uDD1A" to "W", "\uD835\uDD1B" to "X", "\uD835\uDD1C" to "Y", "\u2128" to "Z"
    )

    /**
     * Every key is one char. Backtick, tilde, caret, underscore, square and curly brackets,
     * backslash, bar, double quote and angle brackets are plain ASCII keys mapping to themselves.
     * Other plain ASCII characters, including space, have no entry.
     */
    val fullwidthMap = mapOf(
        "`" to "`", "\uFF11" to "1", "\uFF12" to "2", "\uFF13" to "3", "\uFF14" to "4", "\uFF15" to "5", "\uFF16" to "6", "\uFF17" to "7", "\uFF18" to "8", "\uFF19" to "9", "\uFF10" to "0", "\uFF0D" to "-", "\uFF1D" to "=", "~" to "~", "\uFF01" to "!", "\uFF20" to "@", "\uFF03" to "#", "\uFF04" to "$", "\uFF05" to "%", "^" to "^", "\uFF06" to "&", "\uFF0A" to "*", "\uFF08" to "(", "\uFF09" to ")", "_" to "_", "\uFF0B" to "+", "\uFF51" to "q", "\uFF57" to "w", "\uFF45" to "e", "\uFF52" to "r", "\uFF54" to "t", "\uFF59" to "y", "\uFF55" to "u", "\uFF49" to "i", "\uFF4F" to "o", "\uFF50" to "p", "[" to "[", "]" to "]", "\\" to "\\", "\uFF31" to "Q", "\uFF37" to "W", "\uFF25" to "E", "\uFF32" to "R", "\uFF34" to "T", "\uFF39" to "Y", "\uFF35" to "U", "\uFF29" to "I", "\uFF2F" to "O", "\uFF30" to "P", "{" to "{", "}" to "}", "|" to "|", "\uFF41" to "a", "\uFF53" to "s", "\uFF44" to "d", "\uFF46" to "f", "\uFF47" to "g", "\uFF48" to "h", "\uFF4A" to "j", "\uFF4B" to "k", "\uFF4C" to "l", "\uFF1B" to ";", "\uFF07" to "'", "\uFF21" to "A", "\uFF33" to "S", "\uFF24" to "D", "\uFF26" to "F", "\uFF27" to "G", "\uFF28" to "H", "\uFF2A" to "J", "\uFF2B" to "K", "\uFF2C" to "L", "\uFF1A" to ":", "\"" to "\"", "\uFF5A" to "z", "\uFF58" to "x", "\uFF43" to "c", "\uFF56" to "v", "\uFF42" to "b", "\uFF4E" to "n", "\uFF4D" to "m", "\uFF0C" to ",", "\uFF0E" to ".", "\uFF0F" to "/", "\uFF3A" to "Z", "\uFF38" to "X", "\uFF23" to "C", "\uFF36" to "V", "\uFF22" to "B", "\uFF2E" to "N", "\uFF2D" to "M", "<" to "<", ">" to ">", "\uFF1F" to "?"
    )

}
