package app.lifecycle

import android.app.Activity
import com.zalnevan.weather.module.app.ProcessLifecycleEvent

/**
 * Receives process-wide lifecycle events; the event and the activity may both be null.
 */
interface LifecycleListener {

    /**
     * 生命周期事件
     *
     * @param event    生命周期事件
     * @param activity 关联 activity
     */
    fun onLifecycleEvent(event: ProcessLifecycleEvent?, activity: Activity?)

}
