/*
 * Opens FifteenDaysActivity at the time of the tapped point on the daily curve, using the context
 * given at construction.
 */
package app.card.click

import android.content.Context
import com.zalnevan.weather.home.module.fifteen.FifteenDaysActivity
import com.zalnevan.weather.home.module.main.widget.DailyCurveView

class DailyCurveClickListener(private val context: Context) : DailyCurveView.ItemClickListener {
    override fun onItemClick(time: Long) {
        FifteenDaysActivity.start(context, time)
    }
}
