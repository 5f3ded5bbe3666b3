/*
 * Singleton that owns the process lifecycle tracker and fans each event it reports out to every
 * registered listener, in list order. attach must run first: it supplies the main-thread handler
 * and registers the activity callbacks that drive the counts.
 */
package app.lifecycle

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import com.zalnevan.weather.module.app.ProcessLifecycleEvent

/**
 * 分发至相应监听者
 */
object ProcessLifecycleDispatcher : LifecycleListener {

    val listeners: ArrayList<LifecycleListener> = ArrayList()

    @SuppressLint("StaticFieldLeak")
    private val tracker: ProcessLifecycleTracker = ProcessLifecycleTracker(this)

    /**
     * Starts the counting: called once by the Application.
     */
    fun attach(application: Application) {
        tracker.handler = Handler(Looper.getMainLooper())
        application.registerActivityLifecycleCallbacks(ActivityTrackerCallbacks(tracker))
    }

    override fun onLifecycleEvent(
        event: ProcessLifecycleEvent?,
        activity: Activity?
    ) {
        for (listener in listeners) {
            listener.onLifecycleEvent(event, activity)
        }
    }

}
