/*
 * Process-wide holder of ProcessCallback listeners and of a lifecycle observer. The observer fans
 * ON_RESUME out to each callback's resume and ON_PAUSE to each callback's pause, in list order,
 * before logging the event. The other events are only logged.
 */
package com.zalnevan.weather.start

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.logger.Logger
import startup.ProcessCallback

object JBProcessManager {

    /**
     * Plain ArrayList with no locking. Adding or removing a callback from inside resume or pause
     * can throw ConcurrentModificationException, and a callback added twice runs twice.
     */
    val observers = ArrayList<ProcessCallback>()

    val lifecycleObserver = ScannerProcessObserver()

    class ScannerProcessObserver : DefaultLifecycleObserver {
        val tag = "AspireProcessObserver"

        override fun onCreate(owner: LifecycleOwner) {
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_CREATE")
        }

        override fun onStart(owner: LifecycleOwner) {
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_START")
        }

        override fun onResume(owner: LifecycleOwner) {
            for (callback in observers) {
                callback.resume()
            }
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_RESUME")
        }

        override fun onPause(owner: LifecycleOwner) {
            for (callback in observers) {
                callback.pause()
            }
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_PAUSE")
        }

        override fun onStop(owner: LifecycleOwner) {
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_STOP")
        }

        override fun onDestroy(owner: LifecycleOwner) {
            Logger.debugWithTag(tag, "Lifecycle.Event.ON_DESTROY")
        }
    }
}
