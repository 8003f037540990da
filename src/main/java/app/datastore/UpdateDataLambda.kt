/*
 * Emits the value of the state read at start, or stops or throws according to its kind, and then
 * emits the store's later updates.
 */
package app.datastore

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

/**
 * Emits the value of the state read at start, then the updates of the store.
 */
class UpdateDataLambda(
    private val owner: StoreImpl
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val store = owner
        // The read runs in the store's own coroutine context rather than the collector's.
        val current = withContext(store.scope.coroutineContext, ReadStateLambda(store))
        if (current is DataState) {
            collector.emit(current.value)
        } else {
            // An uninitialized state after the read is treated as an internal error.
            if (current is UninitializedState) {
                throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            if (current is FailedState) {
                throw current.error
            }
            // A final state ends the flow without emitting anything.
            if (current is FinalState) {
                return
            }
        }
        // The update flow is built from the state holder's flow, the collection-start and
        // state-check lambdas and the start state; ReadStepLambda with case 0 calls the store's
        // onCollectionEnded.
        val updates = U9.m_2(
            U9.A_2(
                1,
                P6.H_2(
                    P6.H_2(
                        P6.H_2(CollectStartLambda(store), 1, store.stateHolder.flow),
                        5,
                        StateCheckLambda()
                    ),
                    4,
                    StartStateCheckLambda(current)
                )
            ),
            ReadStepLambda(0, store)
        )
        collector.emitAll(updates)
    }
}
