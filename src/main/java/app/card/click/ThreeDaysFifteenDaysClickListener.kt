/*
 * Handles a debounced click on a day of the three-day card. It starts FifteenDaysActivity for that
 * day's date, then hands the same card context to OaidManager.registerOaid.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity
import com.zalnevan.weather.home.module.main.card.impl.ThreeDaysViewCard
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import device.register.OaidManager

class ThreeDaysFifteenDaysClickListener(
    private val card: ThreeDaysViewCard,
    private val weather: DailyWeather
) : DebouncedClickListener() {
    
    override fun onDebouncedClick(view: View?) {
        FifteenDaysActivity.start(card.context, weather.date())
        OaidManager.registerOaid(card.context)
    }
}
