package app.work

import androidx.room.InvalidationTracker
import androidx.work.impl.WorkDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * The scope block of TableChangeFlowCollector (Room's createFlow): every invalidation of the
 * tables, and once at the start, re-runs the query through DatabaseFlowCollector and emits its
 * results.
 */
internal class TableChangeFlowBlock(
    private val database: WorkDatabase_Impl,
    private val collector: FlowCollector<Any?>,
    private val tableNames: Array<String>,
    private val callable: Callable<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val events = Channel<Any?>(Channel.CONFLATED)
        val tracker = object : InvalidationTracker.Observer(tableNames) {
            override fun onInvalidated(tables: Set<String>) {
                events.trySend(Unit)
            }
        }
        events.trySend(Unit)
        val results = Channel<Any?>()
        scope.launch { DatabaseFlowCollector(database, tracker, events, callable, results) }
        collector.emitAll(results)
    }
}
