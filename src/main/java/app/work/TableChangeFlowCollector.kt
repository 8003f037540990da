/*
 * Runs a table-change query block inside coroutineScope, so the call returns only after the block
 * and every child it launches finish.
 */
package app.work

import androidx.work.impl.WorkDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun TableChangeFlowCollector(
    collector: FlowCollector<Any?>,
    database: WorkDatabase_Impl,
    tableNames: Array<String>,
    callable: Callable<Any?>
) {
    val block = TableChangeFlowBlock(database, collector, tableNames, callable)
    coroutineScope(block)
}
