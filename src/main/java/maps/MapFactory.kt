package maps

/** Builds BraleRex's glyph tables from their entries, in the order given. */
object MapFactory {
    fun of(vararg entries: Pair<String, String>): Map<String, String> = mapOf(*entries)
}
