package tasks

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the keyboard's background tasks one after another on a single worker thread.
 */
object BackgroundExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
