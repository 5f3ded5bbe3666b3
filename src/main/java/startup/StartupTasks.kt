/*
 * Runs startup tasks. On each call initAll initialises every pending task, but the fixed list only
 * on the first call. A task that throws is skipped without stopping the rest.
 */
package startup

import app.sdkinit.AdSdkInitializer
import sdkinit.CrashInitializer
import app.sdkinit.MobSdkInitializer
import app.sdkinit.OaidInitializer
import app.sdkinit.StatSdkInitializer
import app.sdkinit.StatisticInitializer

object StartupTasks {

    /**
     * Initialised in this order, so earlier entries run before later ones.
     */
    private val tasks: ArrayList<StartupTask> = arrayListOf(
        StatisticInitializer(),
        OaidInitializer(),
        StatSdkInitializer(0),
        StatSdkInitializer(1),
        AdSdkInitializer(0),
        MobSdkInitializer(),
        CrashInitializer(),
        AdSdkInitializer(1),
    )

    private var initialized = false

    @JvmField
    val pendingTasks = ArrayList<StartupTask>()

    fun initAll() {
        pendingTasks.forEach {
            runCatching { it.init2() }
        }
        if (!initialized) {
            tasks.forEach {
                runCatching { it.init2() }
            }
        }
        initialized = true
    }

}
