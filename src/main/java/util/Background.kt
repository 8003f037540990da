package util

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** One background thread for small jobs that must not run on the main thread. */
object Background {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
