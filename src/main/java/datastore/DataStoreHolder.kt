package datastore

/**
 * What ContactListCollector's last kind reads of a data store (androidx.datastore 1.1's
 * DataStoreImpl keeps these private): its in-memory cache and the reload that refills it. Nothing
 * in the app builds that collector kind.
 */
interface DataStoreHolder {
    val cache: StateCache

    suspend fun reload(requireLock: Boolean)
}

/** The data store's in-memory cache. */
interface StateCache {
    fun currentState(): Any?
}

/** The cache's state once the data is read. */
interface LoadedState
