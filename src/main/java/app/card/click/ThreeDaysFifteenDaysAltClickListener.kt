/*
 * When DebouncedClickListener calls onDebouncedClick, opens FifteenDaysActivity at the date of
 * this listener's DailyWeather. It then passes the card's context to OaidManager.registerOaid, so
 * the activity start is requested first.
 */
package app.card.click

import android.view.View
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity
import com.zalnevan.weather.home.module.main.card.impl.ThreeDaysViewCard
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather
import device.register.OaidManager

class ThreeDaysFifteenDaysAltClickListener(
    private val card: ThreeDaysViewCard,
    private val weather: DailyWeather
) : DebouncedClickListener() {

    override fun onDebouncedClick(view: View?) {
        FifteenDaysActivity.start(card.context, weather.date())
        OaidManager.registerOaid(card.context)
    }

}
