package app.core

/** One entry of BraleRex's glyph tables: a key and the value it stands for. */
object KeyValuePairs {
    fun of(key: String, value: String): Pair<String, String> = Pair(key, value)
}
