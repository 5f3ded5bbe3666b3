/*
 * Keeps ActivityStack in step with the activity lifecycle and logs every callback with the
 * activity's class name and the event name. Creation pushes a weak reference onto the shared
 * stack. Destruction removes the matching entry, or finds nothing when ActivityStack already
 * removed it while finishing.
 */
package activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.logger.Logger
import java.lang.ref.WeakReference

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            // Errors are caught here so that the lifecycle log below still runs.
            ActivityStack.activities.add(WeakReference(activity))
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }

        Logger.logActivityLifecycle(activity.localClassName, "onActivityCreated")
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.logActivityLifecycle(activity.localClassName, "onActivityStarted")
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.logActivityLifecycle(activity.localClassName, "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.logActivityLifecycle(activity.localClassName, "onActivityPaused")
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.logActivityLifecycle(activity.localClassName, "onActivityStopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.logActivityLifecycle(activity.localClassName, "onActivitySaveInstanceState")
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            // Removes only the first matching entry. An activity already dropped by finishActivity
            // or finishByClass is not found, and the stack is left unchanged.
            val activities = ActivityStack.activities
            if (activities.isNotEmpty()) {
                for (i in 0 until activities.size) {
                    val refActivity: Activity? = activities[i].get()
                    if (refActivity != null && refActivity == activity) {
                        activities.removeAt(i)
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }

        // Logged after the removal step, even when that step threw.
        Logger.logActivityLifecycle(activity.localClassName, "onActivityDestroyed")
    }

}
