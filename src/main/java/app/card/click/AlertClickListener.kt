/*
 * Handles a debounced click on the condition card by looking through the card's current weather
 * alerts for one whose title matches, then running that alert's action with the card's context.
 * When the card has no control, no weather data, no alerts or no matching title, the click does
 * nothing.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.main.card.impl.ConditionViewCard
import com.zalnevan.weather.module.weather.objects.weather.PreAlert

class AlertClickListener(
    private val card: ConditionViewCard
) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        val context = card.context
        val weatherData = card.mViewCardControl?.getWeatherData()
        val alerts: List<PreAlert>? = weatherData?.getAlerts()
        // 查找台风预警
        var typhoonAlert: PreAlert? = null
        // Stops at the first alert whose title contains "台风"; later matches
        // are ignored.
        if (alerts != null && alerts.isNotEmpty()) {
            for (existAlert in alerts) {
                val alertTitle = existAlert.getTitle()
                if (alertTitle != null && alertTitle.contains("台风")) {
                    typhoonAlert = existAlert
                    break
                }
            }
        }
        // 执行操作
        val alert = typhoonAlert
        if (alert != null) {
            val jumpAction = alert.getAction()
            jumpAction?.execute(context)
        }
    }
}
