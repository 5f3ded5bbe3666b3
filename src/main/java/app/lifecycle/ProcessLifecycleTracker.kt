/*
 * Holds the counters and flags that ActivityTrackerCallbacks changes, and forwards events to one
 * optional listener; a null listener makes dispatchEvent do nothing, and dispatch is synchronized
 * on this tracker.
 */
package app.lifecycle

import android.app.Activity
import android.os.Handler
import com.zalnevan.weather.module.app.ProcessLifecycleEvent

internal class ProcessLifecycleTracker(private val listener: LifecycleListener?) {

    var startedCount = 0
    var resumedCount = 0

    var pendingResume = true
    var pendingStart = true

    var handler: Handler? = null
    var pausedActivity: Activity? = null

    val delayedStopRunnable = DelayedStopRunnable(this)

    @Synchronized
    fun dispatchEvent(event: ProcessLifecycleEvent?, activity: Activity?) {
        listener?.onLifecycleEvent(event, activity)
    }

    companion object {
        const val STOP_DELAY_MILLS = 700L
    }

}
