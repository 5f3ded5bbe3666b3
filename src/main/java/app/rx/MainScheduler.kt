/*
 * Gives callers the Android main-thread scheduler under two names.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * desc   : 主线程调度
 */
object MainScheduler {

    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

    @JvmStatic
    fun get(): Scheduler = mainThread()
}
