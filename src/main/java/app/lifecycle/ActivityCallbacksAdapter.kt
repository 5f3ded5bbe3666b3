/*
 * Implements the created, destroyed and save-state callbacks as final no-ops, so subclasses supply
 * only the started, resumed, paused and stopped ones.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

internal abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks {

    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    final override fun onActivityDestroyed(activity: Activity) {}

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

}
