package app.chat.delegate

/**
 * Text of one bound of a byte range (BytesRange.toString): the open end (Int.MAX_VALUE) is empty.
 */
object RangeBounds {
    @JvmStatic
    fun toText(value: Int): String = if (value == Int.MAX_VALUE) "" else value.toString()
}
