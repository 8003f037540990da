/*
 * Runs as a coroutine body: once the store's init task has finished, it collects the coordinator's
 * updates into an UpdateCollector bound to the store.
 */
package app.datastore

import app.callbacks.UpdateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.conflate

class CollectFlowLambda(
    private val owner: StoreImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val store = owner
        // waits for the init task before collecting the coordinator's updates
        (store.initTask.completion as R9.m_2).s()
        // Conflated, so a slow collector receives only the latest pending update.
        val downstreamFlow = store.coordinator.updates.conflate()
        val collectorForCurrentState = UpdateCollector(6, store)
        downstreamFlow.collect(collectorForCurrentState)
    }
}
