/*
 * Loads the store's state for the given flag and pairs the result with that same flag, so a failed
 * load yields a FailedState instead of an exception.
 */
package app.datastore

class ResultWrapLambda(
    private val owner: StoreImpl,
    private val fallbackCode: Int
) : suspend (Boolean) -> Pair<StoreState, Boolean> {
    override suspend fun invoke(flag: Boolean): Pair<StoreState, Boolean> {
        val store = owner
        // Any Throwable, not only Exception, is turned into state here.
        val state: StoreState = try {
            store.loadState(flag)
        } catch (error: Throwable) {
            // with the flag set, the failure carries the coordinator's version
            val version = if (flag) store.coordinator.currentVersion() else fallbackCode
            FailedState(version, error)
        }
        return state to flag
    }
}
