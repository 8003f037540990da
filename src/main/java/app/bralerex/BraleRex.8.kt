package app.bralerex

object BraleRex {

    /** Maps ASCII digits and letters to their mathematical script counterparts. */
    fun toScriptText(s: String): String {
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

        // Keys are the 62 ASCII digits and letters, all distinct. The map is rebuilt on every
        // call.
        val fancyMap = mapOf(digit0, digit1, digit2, digit3, digit4, digit5, digit6, digit7, digit8, digit9, lowerA, lowerB, lowerC, lowerD, lowerE, lowerF, lowerG, lowerH, lowerI, lowerJ, lowerK, lowerL, lowerM, lowerN, lowerO, lowerP, lowerQ, lowerR, lowerS, lowerT, lowerU, lowerV, lowerW, lowerX, lowerY, lowerZ, upperA, upperB, upperC, upperD, upperE, upperF, upperG, upperH, upperI, upperJ, upperK, upperL, upperM, upperN, upperO, upperP, upperQ, upperR, upperS, upperT, upperU, upperV, upperW, upperX, upperY, upperZ)

        // Iteration is per UTF-16 char, not per code point. A surrogate half is never a key, so
        // non-BMP characters already in the input are appended unchanged, half by half, and stay
        // intact.
        val codePoints = s.toCharArray()
        // The replacements are surrogate pairs, so they are appended whole.
        val result = StringBuilder()
        for (ch in codePoints) {
            val fancy = fancyMap[ch]
            if (fancy != null) {
                result.append(fancy)
            } else {
                result.append(ch)
            }
        }
        return result.toString()
    }

    /**
     * Entries differ in length: some are one char, others are surrogate pairs. "✌" appears twice,
     * so it is drawn twice as often as any other entry.
     */
    private val EMOJI_PAIRS: Array<String> = arrayOf("\uD83D\uDC19", "\uD83D\uDC09", "\uD83D\uDC0A", "\uD83D\uDC12", "\uD83D\uDC1D", "\uD83D\uDC1C", "\uD83D\uDC1A", "\uD83D\uDC32", "\uD83D\uDC33", "\uD83D\uDC38", "\uD83D\uDC51", "\uD83D\uDC79", "\uD83D\uDC7A", "\uD83D\uDC64", "\uD83D\uDCB2", "\uD83D\uDCA3", "\uD83D\uDC99", "\uD83D\uDC9A", "\uD83D\uDC9B", "\uD83D\uDC9C", "\uD83D\uDC9D", "\uD83D\uDC97", "\uD83D\uDC98", "\uD83D\uDC9E", "\uD83D\uDC94", "\uD83D\uDCA5", "\uD83D\uDC2F", "\uD83D\uDC3C", "\uD83D\uDC3B", "\uD83D\uDC3A", "\uD83D\uDC4C", "\uD83D\uDC0D", "\uD83D\uDC27", "\uD83D\uDC1F", "\uD83D\uDC20", "\uD83D\uDC28", "\uD83C\uDFAF", "\uD83C\uDFC6", "\uD83C\uDF81", "\uD83C\uDF80", "\uD83C\uDF89", "\uD83C\uDF88", "\uD83C\uDF6E", "\uD83C\uDF6D", "\uD83C\uDF6C", "\uD83C\uDF6B", "\uD83C\uDF6A", "\uD83C\uDF67", "\uD83C\uDF37", "\uD83C\uDF53", "\uD83D\uDE3A", "\uD83D\uDE3E", "✎", "\uD83D\uDE0E", "\uD83D\uDE1D", "\uD83D\uDE02", "\uD83D\uDE08", "\uD83D\uDE21", "\uD83D\uDE32", "\uD83D\uDE33", "\uD83C\uDF54", "\uD83C\uDF5F", "\uD83C\uDF69", "\uD83C\uDF83", "\uD83C\uDF84", "\uD83C\uDF85", "\uD83D\uDC23", "\uD83D\uDC24", "\uD83D\uDC4D", "\uD83D\uDC4A", "\uD83D\uDC7B", "\uD83D\uDC7D", "\uD83D\uDC6E", "\uD83D\uDC8E", "\uD83D\uDC8B", "\uD83D\uDC63", "\uD83D\uDC80", "\uD83D\uDCA2", "\uD83D\uDD25", "♔", "♕", "♖", "♗", "♘", "♙", "♚", "♛", "♜", "♝", "♞", "♟", "♠", "♡", "♢", "♣", "♤", "♥", "♦", "♧", "♨", "♩", "♪", "♬", "★", "☆", "☺", "☹", "☯", "☮", "☢", "☠", "☟", "☞", "☝", "☜", "✌", "✋", "✊", "⛵", "ൠ", "✌", "ඏ")

    /** Two random symbols joined together. */
    fun randomEmojiPair(): String {
        // Both draws are independent, so the two symbols may be identical.
        val indices = (0 until 2).map { pickRandom(EMOJI_PAIRS) }
        return indices.joinToString("")
    }

    /** A random element of [ss], or "" when [ss] is null; throws when [ss] is empty. */
    fun pickRandom(ss: Array<String>?): String {
        return ss?.random() ?: ""
    }

    /**
     * Wraps [s] between two random symbol pairs.
     */
    fun decorate(s: String): String {
        // Input that is empty or only whitespace gives "" with no symbols around it.
        if (s.trim().toString().isEmpty()) {
            return ""
        }
        // The untrimmed input is passed on. The symbol pairs at the two ends are drawn separately
        // and usually differ, each separated from the text by two spaces.
        return randomEmojiPair() + "  " + normalizeBraleRex(s) + "  " + randomEmojiPair()
    }
}
