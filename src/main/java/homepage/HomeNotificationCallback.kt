package homepage

import app.notify.NotificationFallbackOpener
import com.zalnevan.weather.home.HomePageActivity
import home.HomePageCallback

/**
 * The notification prompt is over (answered, declined or not needed): the next launch popups
 * follow (update check, then a deferred ad or the widget request).
 */
class HomeNotificationCallback(private val activity: HomePageActivity) : NotificationFallbackOpener.Callback {

    override fun onFinished() {
        if (!activity.isFinishing) {
            HomePageCallback(activity).onResult()
        }
    }

    override fun onCancel() {
        onFinished()
    }
}
