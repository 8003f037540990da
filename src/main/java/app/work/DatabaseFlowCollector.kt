/*
 * Keeps an invalidation observer registered on the work database while a loop turns each signal
 * from one channel into a query result sent on another. The observer is removed when the loop
 * ends, fails or is cancelled.
 */
package app.work

import androidx.room.InvalidationTracker
import androidx.work.impl.WorkDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel

// Re-runs the query for every invalidation signal and forwards each result.
internal suspend fun DatabaseFlowCollector(
    database: WorkDatabase_Impl,
    tracker: InvalidationTracker.Observer,
    events: Channel<Any?>,
    callable: Callable<Any?>,
    collector: Channel<Any?>
) {
    val workManager = database.invalidationTracker
    workManager.addObserver(tracker)
    try {
        // The loop ends only when events is closed; the signal value is never read.
        for (signal in events) {
            val result = callable.call()
            collector.send(result)
        }
    } finally {
        workManager.removeObserver(tracker)
    }
}
