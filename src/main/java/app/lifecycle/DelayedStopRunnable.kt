package app.lifecycle

import com.zalnevan.weather.module.app.ProcessLifecycleEvent

/**
 * Runs STOP_DELAY_MILLS after the last resumed activity paused: with no activity resumed since,
 * the process is paused, and with none started either, it is stopped.
 */
internal class DelayedStopRunnable(private val tracker: ProcessLifecycleTracker) : Runnable {

    override fun run() {
        val activity = tracker.pausedActivity
        if (tracker.resumedCount == 0) {
            tracker.pendingResume = true
            tracker.dispatchEvent(ProcessLifecycleEvent.ON_PAUSE, activity)
        }
        if (tracker.startedCount == 0 && tracker.pendingResume) {
            tracker.dispatchEvent(ProcessLifecycleEvent.ON_STOP, activity)
            tracker.pendingStart = true
        }
        tracker.pausedActivity = null
    }
}
