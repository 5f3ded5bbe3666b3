package download

import com.amap.api.col._3l.u1_2
import java.util.concurrent.Executors

/**
 * Runs download tasks on two background threads, started in the order they are queued.
 */
object DownloadQueue {

    private val executor = Executors.newFixedThreadPool(2)

    @JvmStatic
    fun enqueue(task: u1_2): u1_2 {
        executor.execute(task)
        return task
    }
}
