package app.profile

/**
 * Loaded as the main screen's view model starts. What the first commit loaded here is not in its
 * sources (no caller reads a result), so load fetches nothing.
 */
object SetupRepository {
    suspend fun load() {
    }
}
