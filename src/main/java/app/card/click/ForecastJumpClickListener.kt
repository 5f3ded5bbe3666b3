/*
 * Posts a page-jump event carrying the time currently selected on the forty-day curve view, for
 * listeners on the app event bus.
 */
package app.card.click

import android.view.View
import app.event.AppEventBus
import app.ui.click.DebouncedClickListener
import com.zalnevan.weather.event.EventJumpToPage
import com.zalnevan.weather.home.module.main.card.impl.FortyDaysViewCard

class ForecastJumpClickListener(private val card: FortyDaysViewCard) : DebouncedClickListener() {
    override fun onDebouncedClick(view: View?) {
        val currentSelectTime = card.binding.fortyForecastCurveView.currentSelectTime
        AppEventBus.post(EventJumpToPage(currentSelectTime))
    }
}
