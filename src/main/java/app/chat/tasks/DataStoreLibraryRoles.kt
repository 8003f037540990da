package app.chat.tasks

import app.datastore.AppDataStore
import app.datastore.DataStoreException
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

// The library roles R8 merged into MessageUploadContinuation.kt: androidx.datastore's DataStoreImpl
// read/update steps, which use that class's internal members. Nothing in the app calls them.

// Reads the stored data and its version; on a DataStoreException the current data is written back instead.
suspend fun loadCounter(
    store: AppDataStore,
    defaultIndex: Ref.ObjectRef<Any?>,
    count: Ref.IntRef
) {
    try {
        // If readData throws, defaultIndex keeps its earlier value, and that value is what gets
        // written back.
        defaultIndex.element = store.readData()
        count.element = store.versionCounter().getVersion()
    } catch (e: DataStoreException) {
        // count takes the value writeData returns, not a version read from the counter.
        count.element = store.writeData(defaultIndex.element, true)
    }
}

// Applies the transform to the current data in the given context and writes the result if it changed.
suspend fun syncSettings(
    store: AppDataStore,
    provider: CoroutineContext,
    option: suspend (Any?) -> Any?
): Any? {
    val ref = store.readDataAndUpdateCache(true)
    val latest = withContext(provider) { option(ref.value) }
    // This hash check runs before the equality test. A transform that mutated ref.value in place
    // would make it equal to latest, and the change would silently go unwritten.
    if ((ref.value?.hashCode() ?: 0) != ref.valueHashCode) {
        throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
    }
    // Nothing is written when the transform returns an equal value, but latest is returned either
    // way.
    if (ref.value != latest) {
        store.writeData(latest, true)
    }
    return latest
}
