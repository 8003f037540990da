package app.chat.ui

/** The four waits (ms) of a DotsTextView cycle: before the first dot, the second, the third, and before the dots are cleared again. */
enum class DotingMode(val firstDelay: Long, val secondDelay: Long, val thirdDelay: Long, val fourthDelay: Long) {
    LINEAR(300L, 300L, 300L, 300L),
}
