package forty

import com.zalnevan.weather.home.module.forty.adapter.FortyFloatViewAdapter
import com.zalnevan.weather.home.module.forty.widget.FortyWeatherFloatWeekView

/**
 * Posted by FortyWeatherFloatWeekView 100 ms after it turns to page [index]: the first day of the
 * week now shown becomes the selected day, as FortyWeatherViewPager reads its page's first day.
 */
class PermissionRequester(private val view: FortyWeatherFloatWeekView, private val index: Int) : Runnable {

    override fun run() {
        val adapter = view.adapter as? FortyFloatViewAdapter ?: return
        view.selectDay(adapter.views.getOrNull(index)?.weekItem?.getFirstDay())
    }
}
