package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * desc   : 后台线程调度
 */
object SchedulerProvider {

    /** Network, file and database work. */
    @JvmField
    val io: Scheduler = Schedulers.io()

    /** Other spellings of io used by callers. */
    @JvmField
    val IO: Scheduler = io

    @JvmField
    val background: Scheduler = io

    @JvmField
    val worker: Scheduler = io

    /** Timed work (delays) runs on the computation pool, as RxJava's own timers do. */
    @JvmField
    val timer: Scheduler = Schedulers.computation()
}
