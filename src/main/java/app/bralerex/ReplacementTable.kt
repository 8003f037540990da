package app.bralerex

import app.util.TextDecoratorBase

// Plain letters keyed to one enclosed style: kind 0 parenthesized, 1 negative circled, 2 negative squared.
class ReplacementTable(kind: Int) : TextDecoratorBase() {
    val chars = HashMap<String, String>()

    init {
        val lower = intArrayOf(0x249C, 0x1F150, 0x1F170)[kind]
        val upper = intArrayOf(0x1F110, 0x1F150, 0x1F170)[kind]
        for (c in 'a'..'z') {
            chars[c.toString()] = String(Character.toChars(lower + (c - 'a')))
            chars[c.uppercase()] = String(Character.toChars(upper + (c - 'a')))
        }
    }
}
