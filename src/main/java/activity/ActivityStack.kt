/*
 * Tracks live activities as weak references and finishes them on request. ActivityTracker pushes
 * each activity onto the stack when it is created and removes it when it is destroyed. The finish
 * methods here remove an entry first and then call finish on it.
 */
package activity

import android.app.Activity
import com.zalnevan.weather.home.HomePageActivity
import java.lang.ref.WeakReference
import java.util.Stack

object ActivityStack {

    /**
     * Ordered oldest first, so the last element is the newest activity. A reference that returns
     * null means the activity was already collected.
     */
    val activities = Stack<WeakReference<Activity>>()

    val tracker: ActivityTracker = ActivityTracker()

    /**
     * Walks from the top. Cleared entries are dropped directly, and live ones go through
     * finishActivity, which removes them. With [HomePageActivity, A, B] it finishes B, then A, and
     * stops.
     */
    fun finishUntilHome() {
        do {
            val last = activities.lastOrNull()
            last ?: break

            val activity = last.get()
            val homePageClass = HomePageActivity::class.java
            if (activity != null && activity.javaClass == homePageClass) {
                break
            }

            if (activity == null) {
                activities.remove(last)
            } else {
                finishActivity(activity)
            }
        } while (true)
    }

    @JvmStatic
    @Synchronized
    fun finishActivity(activity: Activity?) {
        try {
            if (activity != null && activities.isNotEmpty()) {
                run {
                    for (i in 0 until activities.size) {
                        val refActivity: Activity? = activities[i].get()
                        if (refActivity != null && refActivity == activity) {
                            activities.removeAt(i)
                            refActivity.finish()
                            return@run
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
    }

    @Synchronized
    fun finishByClass(clazz: Class<out Activity>) {
        try {
            if (activities.isNotEmpty()) {
                for (i in 0 until activities.size) {
                    val refActivity: Activity? = activities[i].get()
                    if (refActivity != null && refActivity.javaClass == clazz) {
                        activities.removeAt(i)
                        refActivity.finish()
                        return
                    }
                }
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
    }

    @Synchronized
    fun finishAll() {
        try {
            for (i in activities.size - 1 downTo 0) {
                val refActivity: Activity? = activities.getOrNull(i)?.get()
                refActivity?.finish()
            }
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        activities.clear()
    }

}
