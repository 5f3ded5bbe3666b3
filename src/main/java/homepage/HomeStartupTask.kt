package homepage

import app.preference.PreferenceHelper
import com.zalnevan.weather.home.HomePageActivity
import startup.StartupTasks

/**
 * Home page start-up work, chosen by type. 1: the SDKs, when the home page was opened without the
 * splash (a notification or widget) and the protocol is accepted; StartupTasks runs its tasks once.
 */
class HomeStartupTask(private val activity: HomePageActivity, private val type: Int) : Runnable {

    override fun run() {
        if (type == 1 && !activity.isFinishing &&
            PreferenceHelper.booleanPrefs.getBoolean("protocol_for_user_1.0", false)
        ) {
            StartupTasks.initAll()
        }
    }
}
