package app.bralerex

import com.jalriren.chat.dating.massenger.model.entity.Name
import java.util.regex.Pattern

// Builds decorated and styled text.
class BraleRex {

    fun suggestNames(t: String): ArrayList<Name> {
        val result = ArrayList<Name>()
        repeat(15) {
            val style = Math.random()
            val text = normalizeBraleRex(t)
            val final = when {
                // About 70% of the 15 suggestions get emoji pairs; the rest use a frame template.
                style < 0.70 -> {
                    val sep = "  "
                    randomEmojiPair() + sep + text + sep + randomEmojiPair()
                }
                else -> {
                    val frame = frameTemplates.random()
                    frame.replace("[[text]]", text)
                }
            }
            result.add(Name(final))
        }
        return result
    }

    fun decorateText(input: String): String {
        if (input.trim().isEmpty()) return ""

        fun randomEmojiString(): String {
            val count = (1..2).random()
            return when ((1..4).random()) {
                // "0".repeat(count + 1) only supplies count + 1 characters to map, so each branch
                // draws 2 or 3 random symbols.
                1 -> "0".repeat(count + 1).map { randomElement(sweetEmoji) }.joinToString(" ⋆ ")
                2 -> "0".repeat(count + 1).map { randomElement(sparkleSymbols) }.joinToString("")
                3 -> "0".repeat(count + 1).map { randomElement(animalEmoji) }.joinToString(" ⋆ ")
                else -> randomElement(decorations)
            }
        }

        val decorationLeft = randomEmojiString()
        // Both sides start from the same string; the right side is passed through TextReverser so
        // it mirrors the left.
        val decorationRight = decorationLeft

        // Splits the text on runs of sentence punctuation, dropping them, and restyles each piece.
        fun replaceExclamations(text: String): String {
            val pattern = Pattern.compile("([!?.]+)")
            val matcher = pattern.matcher(text)
            val output: List<String>
            if (!matcher.find()) {
                output = listOf(text)
            } else {
                val pieces = ArrayList<String>(10)
                var lastEnd = 0
                do {
                    // Punctuation at either end yields empty pieces, e.g. "hi!!" gives ["hi", ""].
                    pieces.add(text.subSequence(lastEnd, matcher.start()).toString())
                    lastEnd = matcher.end()
                } while (matcher.find())
                pieces.add(text.subSequence(lastEnd, text.length).toString())
                output = pieces
            }

            // Pieces join with no separator, so the punctuation runs are dropped.
            return output.joinToString("", transform = this::o)
        }

        return "$decorationLeft  🎀  ${replaceExclamations(input)}  🎀  ${TextReverser.reverseWithMarks(decorationRight)}"
    }

}
