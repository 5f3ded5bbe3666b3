/*
 * Opens FifteenDaysActivity at the tapped day's time, unless the row has no item or the day count
 * from now is negative.
 */
package app.card.click

import android.content.Context
import android.view.View
import app.common.WidgetHelper
import com.zalnevan.weather.common.adapter.BaseRecyclerAdapter
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity
import com.zalnevan.weather.home.module.main.card.impl.FifteenDayViewCard
import com.zalnevan.weather.module.weather.objects.weather.DailyWeather

class FifteenItemClickListener(
    private val card: FifteenDayViewCard,
    private val context: Context
) : BaseRecyclerAdapter.ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        val item = card.adapter?.getItem(position) as DailyWeather? ?: return
        val days: Long = WidgetHelper.daysBetween(System.currentTimeMillis(), item.getTimeMillis())
        // A negative count drops the click; zero and positive counts open the screen.
        if (days < 0) return
        FifteenDaysActivity.start(context, item.getTimeMillis())
    }
}
