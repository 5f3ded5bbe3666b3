/*
 * Counts started and resumed activities in the shared tracker and turns the first and last
 * transitions into process-level events sent through tracker.dispatchEvent.
 */
package app.lifecycle

import android.app.Activity
import com.zalnevan.weather.module.app.ProcessLifecycleEvent

internal class ActivityTrackerCallbacks(private val tracker: ProcessLifecycleTracker) :
    ActivityCallbacksAdapter() {

    override fun onActivityPaused(activity: Activity) {
        // When the last resumed activity pauses, the tracker's delayedStopRunnable is scheduled
        // after STOP_DELAY_MILLS (700 ms) rather than acting at once; nothing is posted before
        // attach sets the handler.
        if (--tracker.resumedCount == 0) {
            tracker.pausedActivity = activity
            tracker.handler?.postDelayed(
                tracker.delayedStopRunnable,
                ProcessLifecycleTracker.STOP_DELAY_MILLS
            )
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (++tracker.resumedCount == 1) {
            if (tracker.pendingResume) {
                tracker.dispatchEvent(ProcessLifecycleEvent.ON_RESUME, activity)
                tracker.pendingResume = false
            } else {
                // A resume inside that delay, while pendingResume is still false, cancels the
                // posted runnable and forgets the paused activity.
                tracker.handler?.removeCallbacks(tracker.delayedStopRunnable)
                tracker.pausedActivity = null
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (++tracker.startedCount == 1 && tracker.pendingStart) {
            tracker.dispatchEvent(ProcessLifecycleEvent.ON_START, activity)
            tracker.pendingStart = false
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--tracker.startedCount == 0 && tracker.pendingResume) {
            tracker.dispatchEvent(ProcessLifecycleEvent.ON_STOP, activity)
            tracker.pendingStart = true
        }
    }
}
