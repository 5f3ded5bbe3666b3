package download

import java.util.concurrent.Executors

/**
 * Runs download tasks on two background threads, started in the order they are queued.
 */
object DownloadQueue {

    private val executor = Executors.newFixedThreadPool(2)

    @JvmStatic
    fun enqueue(task: DownloadTask): DownloadTask {
        executor.execute(task)
        return task
    }
}
